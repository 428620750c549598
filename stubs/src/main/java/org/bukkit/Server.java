// Stand-in for the Minecraft server (the host), not the real one: it loads the plug-ins in plugins/
// and plays the typed lines of README.md, with players that exist only as names and inventories.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final List<ShapedRecipe> recipes = new ArrayList<>();
	private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
	private final CommandSender console = new CommandSender()
	{
	};
	private long tick;

	/** Started in the server folder: enables plugins/*.jar, plays standard input, disables them at stop or its end. */
	public static void main(String[] args) throws IOException
	{
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		System.setErr(new PrintStream(new FileOutputStream(FileDescriptor.err), true, StandardCharsets.UTF_8));
		Server server = new Server();
		Bukkit.setServer(server);
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars)
		{
			try
			{
				JavaPlugin plugin = JavaPlugin.load(jar);
				server.plugins.add(plugin);
				plugin.onEnable();
			}
			catch (Exception | LinkageError e)
			{
				System.out.println("Cannot enable " + jar + ":");
				e.printStackTrace();
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine())
		{
			try
			{
				server.play(line.trim());
			}
			catch (RuntimeException e)
			{
				e.printStackTrace();
			}
		}
		for (JavaPlugin plugin : server.plugins)
		{
			plugin.onDisable();
		}
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	/** The online player of that name, in any case, or null. */
	public Player getPlayer(String name)
	{
		// Only an exact name, ignoring case, is found here, whereas Bukkit's getPlayer also
		// accepts the start of an online player's name when no exact match exists.
		return players.get(name.toLowerCase());
	}

	void addRecipe(ShapedRecipe recipe)
	{
		recipes.add(recipe);
	}

	/** Queues the task for the tick that lies delay ticks ahead (at least one). */
	public void schedule(Runnable task, long delay)
	{
		tasks.computeIfAbsent(tick + Math.max(1, delay), due -> new ArrayList<>()).add(task);
	}

	private void play(String line)
	{
		String[] words = line.split("\\s+");
		if (line.isEmpty())
		{
			return;
		}
		if (words.length > 1 && words[1].startsWith("/") && getPlayer(words[0]) != null)
		{
			dispatch(getPlayer(words[0]), line.substring(line.indexOf('/') + 1));
			return;
		}
		switch (words[0])
		{
			case "join" -> {
				players.put(words[1].toLowerCase(), new Player(words[1], words.length > 2 && words[2].equals("op")));
				System.out.println(words[1] + " joined");
			}
			case "give" -> {
				ItemStack item = new ItemStack(Material.valueOf(words[2].toUpperCase()),
						words.length > 3 ? Integer.parseInt(words[3]) : 1);
				player(words[1]).getInventory().addItem(item);
			}
			case "hold" -> player(words[1]).setHeldItemSlot(Integer.parseInt(words[2]));
			case "right" -> interact(player(words[1]), words.length > 2 ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR);
			case "left" -> interact(player(words[1]), words.length > 2 ? Action.LEFT_CLICK_BLOCK : Action.LEFT_CLICK_AIR);
			case "place" -> place(player(words[1]));
			case "click" -> click(player(words[1]), Integer.parseInt(words[2]));
			case "craft" -> craft(player(words[1]), Arrays.copyOfRange(words, 2, 11));
			case "wait" -> runTicks(Long.parseLong(words[1]));
			case "look" -> look(player(words[1]));
			case "close" -> player(words[1]).closeInventory();
			default -> dispatch(console, line);
		}
	}

	private Player player(String name)
	{
		Player player = getPlayer(name);
		if (player == null)
		{
			throw new IllegalArgumentException("No player " + name + " is online");
		}
		return player;
	}

	private void dispatch(CommandSender sender, String commandLine)
	{
		String[] words = commandLine.trim().split("\\s+");
		for (JavaPlugin plugin : plugins)
		{
			PluginCommand command = plugin.getCommand(words[0].toLowerCase());
			if (command != null)
			{
				command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		System.out.println("Unknown command: " + words[0]);
	}

	private void interact(Player player, Action action)
	{
		ItemStack held = player.getItemInHand();
		pluginManager.callEvent(new PlayerInteractEvent(player, action, held.getType() == Material.AIR ? null : held));
	}

	/** An uncancelled place uses up one of the held stack. */
	private void place(Player player)
	{
		ItemStack held = player.getItemInHand();
		if (held.getType() == Material.AIR)
		{
			System.out.println("Nothing to place");
			return;
		}
		BlockPlaceEvent event = new BlockPlaceEvent(new Block(), held);
		pluginManager.callEvent(event);
		if (event.isCancelled())
		{
			System.out.println("Placing cancelled");
			return;
		}
		held.setAmount(held.getAmount() - 1);
		if (held.getAmount() <= 0)
		{
			player.getInventory().setItem(player.getHeldItemSlot(), null);
		}
		System.out.println(player.getName() + " placed " + held.getType());
	}

	/** A click on a slot of the open window; uncancelled, it moves that stack into the player's inventory. */
	private void click(Player player, int slot)
	{
		Inventory window = player.getOpenInventory().getTopInventory();
		ItemStack item = window.getItem(slot);
		InventoryClickEvent event = new InventoryClickEvent(player, window, item);
		pluginManager.callEvent(event);
		if (event.isCancelled())
		{
			System.out.println("Click cancelled");
		}
		else if (item != null && window != player.getInventory())
		{
			window.setItem(slot, null);
			player.getInventory().addItem(item);
			System.out.println(player.getName() + " took " + describe(item));
		}
	}

	private void craft(Player player, String[] grid)
	{
		Material[] materials = Arrays.stream(grid).map(name -> Material.valueOf(name.toUpperCase())).toArray(Material[]::new);
		for (ShapedRecipe recipe : recipes)
		{
			if (recipe.matches(materials))
			{
				player.getInventory().addItem(recipe.getResult());
				System.out.println(player.getName() + " crafted " + describe(recipe.getResult()));
				return;
			}
		}
		System.out.println("Nothing crafted");
	}

	private void runTicks(long count)
	{
		for (long i = 0; i < count; i++)
		{
			tick++;
			for (Runnable task : tasks.getOrDefault(tick, List.of()))
			{
				try
				{
					task.run();
				}
				catch (RuntimeException e)
				{
					e.printStackTrace();
				}
			}
			tasks.remove(tick);
		}
	}

	private void look(Player player)
	{
		Inventory window = player.getOpenInventory().getTopInventory();
		if (window != player.getInventory())
		{
			System.out.println("Window \"" + window.getTitle() + "\", " + window.getSize() + " slots:");
			list(window);
		}
		System.out.println("Inventory of " + player.getName() + ", holding slot " + player.getHeldItemSlot() + ":");
		list(player.getInventory());
	}

	private static void list(Inventory inventory)
	{
		for (int slot = 0; slot < inventory.getSize(); slot++)
		{
			if (inventory.getItem(slot) != null)
			{
				System.out.println("  " + slot + ": " + describe(inventory.getItem(slot)));
			}
		}
	}

	/** Type (with the damage when set), amount, name and lore. */
	private static String describe(ItemStack item)
	{
		ItemMeta meta = item.getItemMeta();
		return item.getType() + (item.getDurability() != 0 ? ":" + item.getDurability() : "") + " x" + item.getAmount()
				+ (meta.getDisplayName() != null ? " \"" + meta.getDisplayName() + "\"" : "")
				+ (meta.getLore() != null ? " " + meta.getLore() : "");
	}
}
