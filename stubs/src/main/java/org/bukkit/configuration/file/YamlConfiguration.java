// Stand-in for the Bukkit API of the Minecraft server (the host), not the real one: only what the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * A YAML file as nested maps, read and written by SnakeYAML; a path joins the keys with dots. An
 * ItemStack is written as a map of its type, amount, damage, name and lore.
 */
public class YamlConfiguration
{
	private final Map<String, Object> root = new LinkedHashMap<>();

	/** Reads the file; a missing or unreadable one gives an empty configuration. */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration yaml = new YamlConfiguration();
		if (file.isFile())
		{
			try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))
			{
				Object data = new Yaml().load(in);
				if (data instanceof Map)
				{
					yaml.root.putAll((Map<String, Object>) data);
				}
			}
			catch (IOException | YAMLException e)
			{
				System.out.println("Cannot load " + file + ": " + e);
			}
		}
		return yaml;
	}

	public Object get(String path)
	{
		Object node = root;
		for (String key : path.split("\\."))
		{
			if (!(node instanceof Map))
			{
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	public boolean contains(String path)
	{
		return get(path) != null;
	}

	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** 0 when the path holds no number. */
	public int getInt(String path)
	{
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}

	@SuppressWarnings("unchecked")
	public ItemStack getItemStack(String path)
	{
		Object value = get(path);
		if (value instanceof Map)
		{
			return toItemStack((Map<String, Object>) value);
		}
		return value instanceof ItemStack ? (ItemStack) value : null;
	}

	/** Sets the value, making the sections on the way; null removes the path. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value)
	{
		String[] keys = path.split("\\.");
		Map<String, Object> node = root;
		for (int i = 0; i < keys.length - 1; i++)
		{
			if (!(node.get(keys[i]) instanceof Map))
			{
				if (value == null)
				{
					return;
				}
				node.put(keys[i], new LinkedHashMap<String, Object>());
			}
			node = (Map<String, Object>) node.get(keys[i]);
		}
		if (value == null)
		{
			node.remove(keys[keys.length - 1]);
		}
		else
		{
			node.put(keys[keys.length - 1], value);
		}
	}

	public void save(File file) throws IOException
	{
		if (file.getParentFile() != null)
		{
			file.getParentFile().mkdirs();
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))
		{
			new Yaml(options).dump(toPlain(root), out);
		}
	}

	/** A copy of the value with every ItemStack turned into a map that YAML can hold. */
	private static Object toPlain(Object value)
	{
		if (value instanceof Map)
		{
			Map<Object, Object> copy = new LinkedHashMap<>();
			((Map<?, ?>) value).forEach((key, child) -> copy.put(key, toPlain(child)));
			return copy;
		}
		if (!(value instanceof ItemStack))
		{
			return value;
		}
		ItemStack item = (ItemStack) value;
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("type", item.getType().name());
		map.put("amount", item.getAmount());
		map.put("damage", (int) item.getDurability());
		ItemMeta meta = item.getItemMeta();
		if (meta != null && meta.getDisplayName() != null)
		{
			map.put("name", meta.getDisplayName());
		}
		if (meta != null && meta.getLore() != null)
		{
			map.put("lore", meta.getLore());
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	private static ItemStack toItemStack(Map<String, Object> map)
	{
		ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), (Integer) map.get("amount"),
				((Integer) map.get("damage")).shortValue());
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName((String) map.get("name"));
		meta.setLore((List<String>) map.get("lore"));
		item.setItemMeta(meta);
		return item;
	}
}
