/*
 * Gives a nether star named "§6Premium" whose single lore line is German or English, chosen by the
 * config's "language" value. Any other language value returns before anything is given. A player
 * needs CaseOpen.GiveStar and always receives one star themselves; their arguments are ignored and
 * no confirmation is sent. The console must pass exactly one player name, and the result is
 * reported through onGiveCMD or noPlayerCMD.
 */
package de.BraviNo.CaseOpen;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMD_GiveStar implements CommandExecutor
{
	Main plugin;

	public CMD_GiveStar(Main instance)
	{
		this.plugin = instance;
	}

	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args)
	{
		final File config = new File("plugins//CaseOpen//config.yml");
		final YamlConfiguration yaml = YamlConfiguration.loadConfiguration(config);
		if (sender instanceof Player)
		{
			final Player p = (Player) sender;
			if (p.hasPermission("CaseOpen.GiveStar"))
			{
				final ItemStack item = new ItemStack(Material.NETHER_STAR);
				final ItemMeta meta = item.getItemMeta();
				meta.setDisplayName("§6Premium");
				final ArrayList<String> lore = new ArrayList<String>();
				// The language is read from a fresh load of the config on every call.
				if (yaml.getString("language").equals("de"))
				{
					lore.add("§bRECHTS-KLICK um einen neuen Rang zu bekommen");
				}
				else if (yaml.getString("language").equals("en"))
				{
					lore.add("§bRIGHT-CLICK to get a new group");
				}
				else
				{
					// An unknown language ends the command before the item reaches any inventory.
					return true;
				}
				meta.setLore(lore);
				item.setItemMeta(meta);
				// Players without the permission fall past this block and receive nothing and no
				// message.
				p.getInventory().addItem(item);
			}
		}
		else if (args.length == 1)
		{
			final ItemStack item = new ItemStack(Material.NETHER_STAR, 1);
			final ItemMeta meta = item.getItemMeta();
			meta.setDisplayName("§6Premium");
			final ArrayList<String> lore = new ArrayList<String>();
			if (yaml.getString("language").equals("de"))
			{
				lore.add("§bRECHTS-KLICK um einen neuen Rang zu bekommen");
			}
			else if (yaml.getString("language").equals("en"))
			{
				lore.add("§bRIGHT-CLICK to get a new group");
			}
			else
			{
				return true;
			}
			meta.setLore(lore);
			item.setItemMeta(meta);
			if (args[0] == null)
			{
				return true;
			}
			// args[0] is the target name, looked up among online players.
			final Player t = plugin.getServer().getPlayer(args[0]);
			if (t != null)
			{
				t.getInventory().addItem(item);
				// The star is always reported as an amount of 1.
				plugin.onGiveCMD("§6Premium", 1, t);
			}
			else
			{
				plugin.noPlayerCMD();
			}
		}
		return true;
	}
}
