/*
 * Reacts to inventory clicks on the "use me" lever in either language. If the player holds a chest
 * named exactly CaseName, one case and one key are removed. A second 27-slot window titled " "
 * then opens: white panes, a middle row of plain glass in slots 10 to 16, a lime wool "Go" button
 * in slot 18 and a red wool "Back" button in slot 26. Otherwise the window is closed and one key
 * lever is added to the player's inventory. The config is reread on each click, and clicks on the
 * new buttons are not handled here.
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
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LISTENER_ClickInventory implements Listener
{

	// Listener: clic auf einem Inventory
	@EventHandler
	public void onClick(final InventoryClickEvent event)
	{
		final File config = new File("plugins//CaseOpen//config.yml");
		YamlConfiguration yaml = YamlConfiguration.loadConfiguration(config);
		String KeyName = yaml.getString("KeyName");
		KeyName = KeyName.replace("&", "§");
		String CaseName = yaml.getString("CaseName"); // String: CaseName
		CaseName = CaseName.replace("&", "§"); // Zeichen ersetzten
		// getWhoClicked returns a HumanEntity, which is cast to Player for inventory and message
		// calls.
		final Player p = (Player) event.getWhoClicked(); // Player
															// erhalten bei
															// diesem Event
		if (event.getCurrentItem() == null)
		{
			// Clicks on empty slots, and on levers without a display name, return before the name
			// comparisons.
			return;
		}
		else if ((event.getCurrentItem().getType() == Material.LEVER)
				&& (event.getCurrentItem().getItemMeta().getDisplayName() == null))
		{
			return;
		}

		// Both language texts match whatever the current config language is, and any inventory
		// holding such a lever triggers this.
		if (((event.getCurrentItem().getType() == Material.LEVER) && (event.getCurrentItem().getItemMeta().getDisplayName().equals("§6Benutze mich!")))
				|| ((event.getCurrentItem().getType() == Material.LEVER) && (event.getCurrentItem().getItemMeta().getDisplayName().equals("§6Use me!"))))
		{
			ItemStack Key = new ItemStack(Material.LEVER, 1);
			ItemMeta mkey = Key.getItemMeta();
			mkey.setDisplayName(KeyName);
			Key.setItemMeta(mkey);

			ItemStack Case = new ItemStack(Material.CHEST, 1);
			ItemMeta mcase = Case.getItemMeta();
			mcase.setDisplayName(CaseName);
			Case.setItemMeta(mcase);

			// containsAtLeast compares the full meta, so the name must match CaseName exactly,
			// unlike the case-insensitive check that opened the first window.
			if (p.getInventory().containsAtLeast(Case, 1))
			{
				// removeItem takes away one matching chest, the amount of the comparison stack.
				p.getInventory().removeItem(Case);

				final Inventory inv2 = Bukkit.createInventory(null, 27, " ");
				ItemStack Glas = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.WHITE.getData());
				final ItemMeta mGlas = Glas.getItemMeta();
				mGlas.setDisplayName(" ");
				Glas.setItemMeta(mGlas);

				final ItemStack grün = new ItemStack(Material.WOOL, 1, DyeColor.LIME.getData()); // erstellt
																								// Items
				final ItemMeta mgrün = grün.getItemMeta(); // erhält
															// die
															// Meta
															// von
															// grün

				if (yaml.getString("language").equals("de"))
				{
					mgrün.setDisplayName("§2Los");
				}
				else if (yaml.getString("language").equals("en"))
				{
					mgrün.setDisplayName("§2Go");
				}

				grün.setItemMeta(mgrün);

				final ItemStack rot = new ItemStack(Material.WOOL, 1, DyeColor.RED.getData()); // Wolle,
																								// Farbe
																								// über
																								// den
																								// Data-Wert
				final ItemMeta mrot = rot.getItemMeta(); // erhält
															// die
															// Meta

				if (yaml.getString("language").equals("de"))
				{
					mrot.setDisplayName("§4Doch nicht");
				}
				else if (yaml.getString("language").equals("en"))
				{
					mrot.setDisplayName("§4Back");
				}
				rot.setItemMeta(mrot);

				// One lever named KeyName is removed here, after the case is already gone.
				p.getInventory().removeItem(Key);
				for (int i = 0; i < 27; i++)
				{
					inv2.setItem(i, Glas);
				}
				// Slots 10 to 16 are the middle row without its edge slots 9 and 17, giving seven
				// plain glass blocks.
				for (int glass = 10; glass < 17; glass++)
				{
					inv2.setItem(glass, new ItemStack(Material.GLASS));
				}

				// Slot 18 is the first slot of the bottom row and slot 26 the last.
				inv2.setItem(18, grün);
				inv2.setItem(26, rot);
				p.openInventory(inv2);
			}
			else
			{
				// Without a matching case, the window closes and one key lever is added to the
				// player's inventory.
				p.closeInventory();
				p.getInventory().addItem(Key);
			}
		}
	}
}
