/*
 * Opens the case window when a player right-clicks with a chest whose display name matches
 * CaseName, ignoring case. The player must also carry a lever named KeyName. The window has 27
 * gray glass panes with a "use me" lever in the centre slot. Clicking that lever is handled by
 * LISTENER_ClickInventory, and the " " title is what LISTENER_AntiOut uses to cancel clicks inside
 * it. Without a key, the player's window is closed and they get a message in the configured
 * language.
 */
package de.BraviNo.CaseOpen;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LISTENER_Case implements Listener
{

	@EventHandler
	public void onCaseClick(PlayerInteractEvent event)
	{
		final Player p = event.getPlayer(); // erhält player
		final File config = new File("plugins//CaseOpen//config.yml");
		// The config is reloaded on every interact event, so name and language changes apply at
		// once.
		YamlConfiguration yaml = YamlConfiguration.loadConfiguration(config);
		String CaseName = yaml.getString("CaseName"); // String: CaseName
		CaseName = CaseName.replace("&", "§"); // Zeichen ersetzten
		String KeyName = yaml.getString("KeyName");
		KeyName = KeyName.replace("&", "§");
		// An empty hand, or a chest without a display name, ends the handler, so the name
		// comparison below never runs on a null name.
		if (event.getItem() == null) // kein Item in der Hand
		{
			return;
		}
		else if ((event.getItem().getItemMeta().getDisplayName() == null)
				&& (event.getItem().getType() == Material.CHEST))
		{
			return;
		}

		if (event.getItem().getType() == Material.CHEST) // findet den Type
															// der Hand
		{
			// equalsIgnoreCase lets "§6case" match a CaseName of "§6Case", and left clicks are
			// ignored.
			if ((event.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(CaseName)) // wenn
																							// der
																							// Name
																							// dem
																							// CaseName
																							// entspricht
			&& ((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.RIGHT_CLICK_BLOCK))) // dann: wenn
																													// er
																													// Rechts
																													// klickt
			{
				// A chest-style inventory needs a multiple of 9 slots, and 27 gives three rows;
				// the " " title marks it for the other listeners.
				Inventory inv1 = Bukkit.createInventory(null, 27, " "); // erstellt
																		// ein
																		// Fenster
																		// mit
																		// dem
																		// Titel
																		// " "
				ItemStack Lever = new ItemStack(Material.LEVER);
				ItemMeta mLever = Lever.getItemMeta();
				// Any other language value leaves the lever unnamed, and the click listener then
				// ignores it because it only reacts to the two named texts.
				if (yaml.getString("language").equals("de"))
				{
					mLever.setDisplayName("§6Benutze mich!");
				}
				else if (yaml.getString("language").equals("en"))
				{
					mLever.setDisplayName("§6Use me!");
				}
				Lever.setItemMeta(mLever);

				// containsAtLeast matches type and meta, so only a lever named exactly KeyName
				// counts as a key.
				ItemStack Key = new ItemStack(Material.LEVER, 1);
				ItemMeta key = Key.getItemMeta();
				key.setDisplayName(KeyName);
				Key.setItemMeta(key);

				// DyeColor's data value is passed as the item's damage value to pick the gray
				// pane.
				ItemStack Glas = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
				ItemMeta mGlas = Glas.getItemMeta();
				mGlas.setDisplayName(" ");
				Glas.setItemMeta(mGlas);

				if (p.getInventory().containsAtLeast(Key, 1))
				{
					// All 27 slots are filled first, and then slot 13 (row 2, column 5, i.e. 9 +
					// 4) is overwritten with the lever.
					for (int i = 0; i < 27; i++)
					{
						inv1.setItem(i, Glas);
					} // alle 27 Felder mit Glas füllen

					inv1.setItem(13, Lever);
					p.openInventory(inv1);
				}
				else
				{
					// With any language other than "de" or "en", the window closes without a
					// message.
					p.closeInventory();
					if (yaml.getString("language").equals("de"))
					{
						p.sendMessage("§7[§5CaseOpen§7] §bDu brauchst den Gegenstand: " + KeyName);
					}
					else if (yaml.getString("language").equals("en"))
					{
						p.sendMessage("§7[§5CaseOpen§7] §bYou need the item: " + KeyName);
					}
				}
			}
		}
	}

}
