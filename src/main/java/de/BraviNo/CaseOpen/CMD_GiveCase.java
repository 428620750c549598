/*
 * Handles the give-case command. On every call it reads the case display name from the plugin's
 * config file, turns "&" colour markers into "§", and hands out chests carrying that name. A
 * player with the permission can give a counted stack to a named online player, give a counted
 * stack to themselves, or take one chest by passing no arguments. Results are reported through the
 * plugin's onGive, onGiveSelf, noPlayer and noOp methods. The console can only use the
 * two-argument form, reported through onGiveCMD and noPlayerCMD, and any other argument count from
 * the console does nothing.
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

// Klasse: Befehl GiveCase
public class CMD_GiveCase implements CommandExecutor
{
	Logger myPluginLogger = Bukkit.getLogger(); // Logger erstellen
	MyConfigManager manager; // Config-Manager
	MyConfig CaseConfig; // Config

	Main plugin; // var: plugin

	public CMD_GiveCase(Main instance) // Klasse instanzieren
	{
		this.plugin = instance;
	}

	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args)
	{
		// The file is read on every command, so edits to CaseName show up on the next use without
		// a reload.
		final File config = new File("plugins//CaseOpen//config.yml"); // File erstellen
		YamlConfiguration yaml = YamlConfiguration.loadConfiguration(config); // YamlConfig laden
		String CaseName = yaml.getString("CaseName"); // String: CaseName
		// "&" becomes the section sign the game reads as a colour code, e.g. "&6Case" becomes
		// "§6Case".
		CaseName = CaseName.replace("&", "§"); // Zeichen ersetzten
		if (sender instanceof Player) // Abfrage: sind die Player?
		{
			final Player p = (Player) sender;
			if (p.hasPermission("CaseOpen.GiveCase")) // hat der Player die
														// Erlaubnis?
			{
				// The amount defaults to 1, and the no-argument branch keeps this value when it
				// reports the single chest.
				int i = 1; // var: Zahl
				try
				{
					// In the two-argument form, args[0] is the amount and args[1] is the target
					// player's name.
					if (args.length == 2)
					{
						ItemStack Case;
						// Amounts longer than two characters get the usage message from the branch
						// below, so "99" passes and "100" is refused.
						if (!(args[0].length() > 2))
						{
							if (args[0].length() <= 2)
							{
								// A non-numeric amount such as "ab" throws NumberFormatException,
								// which the catch below turns into the usage line.
								i = Integer.parseInt(args[0]); // Zahl setzten
							}
							Case = new ItemStack(Material.CHEST, i);
							final ItemMeta mcase = Case.getItemMeta();
							mcase.setDisplayName(CaseName);
							Case.setItemMeta(mcase);
							if (args[1] == null)
							{
								return true;
							}
							// getPlayer looks the name up among online players, and null means no
							// such player is online.
							final Player t = plugin.getServer().getPlayer(args[1]);
							if (t != null)
							{
								t.getInventory().addItem(Case);
								if (args[0].length() <= 2)
								{
									// onGive receives the sender, the coloured name, the amount
									// and the target for its feedback.
									plugin.onGive(p, CaseName, i, t);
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
							p.sendMessage("§7[§5CaseOpen§7]§b /Givecase <1-99> <Name>");
							return true;
						} // (args)
					} // (args)
					else if (args.length == 1)

					{
						// With one argument the sender receives the stack, e.g. "/givecase 5"
						// gives five named chests.
						i = Integer.parseInt(args[0]); // Zahl setzten
						final ItemStack Case = new ItemStack(Material.CHEST, i); // Erstellt
																					// den
																					// Case
						final ItemMeta mcase = Case.getItemMeta(); // erhält
																	// die
																	// Meta
																	// von
																	// Case
						mcase.setDisplayName(CaseName); // "benennt"
														// Case
						Case.setItemMeta(mcase); // setzt
													// die
													// Meta
													// von
													// Case
						plugin.onGiveSelf(p, CaseName, i);
						p.getInventory().addItem(Case); // geibt
														// den
														// Spieler
														// Case
					} // (args)
					else if (args.length == 0)
					{
						// With no arguments the sender gets one chest, reported with i still at
						// its default of 1.
						final ItemStack Case = new ItemStack(Material.CHEST, 1);
						final ItemMeta mcase = Case.getItemMeta();
						mcase.setDisplayName(CaseName);
						Case.setItemMeta(mcase);
						p.getInventory().addItem(Case);
						plugin.onGiveSelf(p, CaseName, i);
					} // (args)
				}
				catch (final NumberFormatException e)
				{
					// This catches a failed parse from either the one- or two-argument branch and
					// shows the usage line instead of an error.
					p.sendMessage("§7[§5CaseOpen§7]§b /Givecase <1-99> <Name>");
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
			// This is the console branch: there is no sender inventory, so only the
			// amount-and-target form has any effect.
			int i = 1; // var: i

			if (args.length == 2)
			{
				ItemStack Case;
				if (!(args[0].length() > 2))
				{
					if (args[0].length() <= 2)
					{
						try
						{
							// This branch has its own try, so a bad amount prints the usage line
							// to standard output.
							i = Integer.parseInt(args[0]); // Zahl
															// setzten
						}
						catch (final NumberFormatException e)
						{
							System.out.println("[CaseOpen] /Givecase <1-99> <Name>");
							return true;
						}
					} // (args)
					Case = new ItemStack(Material.CHEST, i); // Case
																// erstellen
					final ItemMeta mcase = Case.getItemMeta(); // erhält
																// die
																// Meta
																// von
																// Case
					mcase.setDisplayName(CaseName); // "benennt"
													// Case
					Case.setItemMeta(mcase); // setzt
												// die
												// Meta
												// von
												// Case
					if (args[1] == null)
					{
						return true;
					}
					final Player t = plugin.getServer().getPlayer(args[1]);
					if (t != null)
					{
						t.getInventory().addItem(Case);
						if (args[0].length() <= 2)
						{
							// The console variant reports without a sender, passing only the name,
							// amount and target.
							plugin.onGiveCMD(CaseName, i, t);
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
					System.out.println("[CaseOpen] /Givecase <1-99> <Name>");
					return true;
				}

			}
			else if (args.length != 2)
			{
				// Console calls with any other argument count end here without output.
				return true;
			}
		}
		return true;
	}
}
