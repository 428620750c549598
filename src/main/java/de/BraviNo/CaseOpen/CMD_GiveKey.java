/*
 * Handles the give-key command, which works like the case command but hands out levers named after
 * the configured KeyName. The config file is reread on each call and "&" colour markers become
 * "§". A permitted player can give a counted stack to an online player or to themselves. Any
 * argument count other than one or two gives the sender a single key. The console only handles the
 * two-argument form and reports through onGiveCMD and noPlayerCMD.
 */
package de.BraviNo.CaseOpen;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

// Klasse: Befehl GiveKey
public class CMD_GiveKey implements CommandExecutor
{
	Logger myPluginLogger = Bukkit.getLogger(); // Logger erstellen
	MyConfigManager manager; // Config-Manager
	MyConfig CaseConfig; // Config

	Main plugin; // var: plugin

	public CMD_GiveKey(Main instance)
	{
		this.plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{

		final File config = new File("plugins//CaseOpen//config.yml");
		YamlConfiguration yaml = YamlConfiguration.loadConfiguration(config);
		String KeyName = yaml.getString("KeyName");
		// "&" is swapped for "§" so that the name matches the colour-coded form the listeners
		// compare against.
		KeyName = KeyName.replace("&", "§");
		if (sender instanceof Player) // Abfrage: sind die Player!?
		{
			Player p = (Player) sender;
			if (p.hasPermission("CaseOpen.GiveKey")) // hat der Player die
														// Erlaubnis?
			{
				int i = 1;
				try
				{
					if (args.length == 2)
					{
						ItemStack Key;
						// Amounts of at most two characters, "1" to "99", are parsed, and longer
						// ones show the usage line.
						if (!(args[0].length() > 2))
						{
							if (args[0].length() <= 2)
							{
								i = Integer.parseInt(args[0]); // Zahl setzten
							}
							// The key is a lever whose display name equals KeyName, and the case
							// listener searches the inventory for exactly this meta.
							Key = new ItemStack(Material.LEVER, i);
							ItemMeta mkey = Key.getItemMeta();
							mkey.setDisplayName(KeyName);
							Key.setItemMeta(mkey);
							if (args[1] == null)
							{
								return true;
							}
							// If no online player has that name, noPlayer reports the failure to
							// the sender.
							Player t = plugin.getServer().getPlayer(args[1]);
							if (t != null)
							{
								t.getInventory().addItem(Key);
								if (args[0].length() <= 2)
								{
									plugin.onGive(p, KeyName, i, t);
								} // .getItem
							} // (t)
							else if (t == null)
							{
								plugin.noPlayer(p);
							} // (t)
							return true;
						} // (args)
						else if (args[0].length() > 2)
						{
							p.sendMessage("§7[§5CaseOpen§7]§b /Givekey <1-99> <Name>");
							return true;
						} // (args)
					} // (args)
					else if (args.length == 1)

					{
						// A non-numeric single argument throws here and ends in the usage message
						// from the catch block.
						i = Integer.parseInt(args[0]); // Zahl setzten
						ItemStack Key = new ItemStack(Material.LEVER, i); // Erstellt
																			// den
																			// Key
						ItemMeta mkey = Key.getItemMeta(); // erhält
																// die
																// Meta
																// vom
																// Key
						mkey.setDisplayName(KeyName); // "benennt"
														// den Key
						Key.setItemMeta(mkey); // setzt
													// die
													// Meta
													// vom
													// Key
						plugin.onGiveSelf(p, KeyName, i);
						p.getInventory().addItem(Key); // geibt
														// den
														// Spieler
														// den Key
					} // (args)
					else if (args.length != 1)
					{
						// Reached with zero arguments and also with three or more, because the
						// check is only "not one"; e.g. "/givekey 5 Alex extra" gives the sender
						// one key.
						ItemStack Key = new ItemStack(Material.LEVER, 1);
						ItemMeta mkey = Key.getItemMeta();
						mkey.setDisplayName(KeyName);
						Key.setItemMeta(mkey);
						p.getInventory().addItem(Key);
						plugin.onGiveSelf(p, KeyName, i);
					} // (args)
				}
				catch (final NumberFormatException e)
				{
					p.sendMessage("§7[§5CaseOpen§7]§b /Givekey <1-99> <Name>");
					return true;
				}
			} // (Permission)
			else
			{
				// Player hat nicht die Berechtigung!
				plugin.noOp(p);
			}
		} // (p)
		else
		{
			// From the console, only two arguments do anything, because no sender inventory
			// exists.
			int i = 1; // var: i

			if (args.length == 2)
			{
				ItemStack Key;
				if (!(args[0].length() > 2))
				{
					if (args[0].length() <= 2)
					{
						try
						{
							// A parse failure prints the usage line to standard output and stops.
							i = Integer.parseInt(args[0]); // Zahl setzten
						}
						catch (final NumberFormatException e)
						{
							System.out.println("[CaseOpen] /Givekey <1-99> <Name>");
							return true;
						}
					}
					Key = new ItemStack(Material.LEVER, i); // Key
																// erstellen
					ItemMeta mkey = Key.getItemMeta(); // erhält
															// die
															// Meta
															// vom
															// Key
					mkey.setDisplayName(KeyName); // "benennt"
													// den Key
					Key.setItemMeta(mkey); // setzt
												// die
												// Meta
												// vom
												// Key
					if (args[1] == null)
					{
						return true;
					}
					Player t = plugin.getServer().getPlayer(args[1]);
					if (t != null)
					{
						t.getInventory().addItem(Key);
						if (args[0].length() <= 2)
						{
							// The console report goes through onGiveCMD with the key name, amount
							// and target.
							plugin.onGiveCMD(KeyName, i, t);
						}
					}
					else if (t == null)
					{
						if (args[0].length() <= 2)
						{
							plugin.noPlayerCMD();
						}
					}
					return true;
				}
				else if (args[0].length() > 2)
				{
					System.out.println("[CaseOpen] /Givekey <1-99> <Name>");
					return true;
				}
			}
			else if (args.length != 2)
			{
				// Any other console argument count returns without a message.
				return true;
			}
		}
		return true;
	}
}
