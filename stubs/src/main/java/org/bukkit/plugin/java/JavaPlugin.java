// Stand-in for the Bukkit API of the Minecraft server (the host), not the real one: only what the plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

/** A plug-in, loaded from its jar by the plugin.yml in it; its data folder is plugins/<name>. */
public abstract class JavaPlugin
{
	private String name;
	private URLClassLoader loader;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private YamlConfiguration config;

	/** Reads plugin.yml from the jar and makes its main class, in a class loader of its own. */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(File jar) throws Exception
	{
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, JavaPlugin.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream())
		{
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		plugin.name = (String) description.get("name");
		plugin.loader = loader;
		Map<String, Object> commands = (Map<String, Object>) description.get("commands");
		if (commands != null)
		{
			commands.keySet().forEach(command -> plugin.commands.put(command, new PluginCommand()));
		}
		return plugin;
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public Server getServer()
	{
		return Bukkit.getServer();
	}

	public File getDataFolder()
	{
		return new File("plugins", name);
	}

	/** The command as plugin.yml declares it, or null. */
	public PluginCommand getCommand(String name)
	{
		return commands.get(name);
	}

	/** config.yml of the data folder, read once. */
	public YamlConfiguration getConfig()
	{
		if (config == null)
		{
			config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		}
		return config;
	}

	/** Copies config.yml from the jar into the data folder, unless it is there already. */
	public void saveDefaultConfig()
	{
		File file = new File(getDataFolder(), "config.yml");
		if (file.exists())
		{
			return;
		}
		file.getParentFile().mkdirs();
		try (InputStream in = loader.findResource("config.yml").openStream())
		{
			Files.copy(in, file.toPath());
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
