/*
 * On a left click while holding the chest named CaseName, opens a 45-slot preview of the case
 * contents stored in case.yml. Entries are read in the order blue, purple, red and gold, each from
 * Case1 to Case10. An entry is listed only when its Name key exists, and its stored Item is added.
 * Both YAML files are reloaded from disk on each interaction.
 */
package de.BraviNo.CaseOpen;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class LISTENER_Show implements Listener {
	@SuppressWarnings("deprecation")
	@EventHandler
	public void Show(PlayerInteractEvent e) {
		File config = new File("plugins//CaseOpen//config.yml"); 
	   	YamlConfiguration yaml = YamlConfiguration.loadConfiguration(config);
		// case.yml holds the reward entries, keyed as colour.CaseN.Name and colour.CaseN.Item.
		File file = new File("plugins//CaseOpen//case.yml"); 
	   	YamlConfiguration yaml2 = YamlConfiguration.loadConfiguration(file);

		String CaseName = yaml.getString("CaseName");
		// CaseName must exist in config.yml, and '&' is converted so it matches the chest's
		// displayed name.
		CaseName = CaseName.replace("&", "§");

	Player p = e.getPlayer();
	if(e.getItem()==null) {
		return;
	}
	// An unnamed chest returns here. For other item types, the type check on the next condition
	// fails first, so a null name is never compared.
	if(e.getItem().getItemMeta().getDisplayName()== null&& e.getItem().getType()==Material.CHEST) {
		return;
	}
	// Only left clicks, in the air or on a block, open the preview.
	if(e.getAction() == Action.LEFT_CLICK_AIR|| e.getAction() == Action.LEFT_CLICK_BLOCK) {
	
			if(p.getItemInHand().getType() == Material.CHEST && p.getItemInHand().getItemMeta().getDisplayName().equals(CaseName)) {
		// Five rows of 9 hold up to 40 entries (4 colours times 10), with a blank title and no
		// holder.
		Inventory inv6 =  Bukkit.createInventory(null, 45, " ");
		// Presence is tested on the Name key, but the Item key is added. addItem fills the first
		// free slot, so entries pack without gaps: with blue Case1 to Case3 and purple Case1
		// present, they land in slots 0 to 3. addItem can also merge identical stacks into one
		// slot.
		if(yaml2.contains("blue.Case1.Name")){
				inv6.addItem(yaml2.getItemStack("blue.Case1.Item"));
			}
		if(yaml2.contains("blue.Case2.Name")){
				inv6.addItem(yaml2.getItemStack("blue.Case2.Item"));
			}
		if(yaml2.contains("blue.Case3.Name")){
				inv6.addItem(yaml2.getItemStack("blue.Case3.Item"));
			}
		if(yaml2.contains("blue.Case4.Name")){
				inv6.addItem(yaml2.getItemStack("blue.Case4.Item"));
			}
		if(yaml2.contains("blue.Case5.Name")){
				inv6.addItem(yaml2.getItemStack("blue.Case5.Item"));
			}
		if(yaml2.contains("blue.Case6.Name")){
				inv6.addItem(yaml2.getItemStack("blue.Case6.Item"));
			}
		if(yaml2.contains("blue.Case7.Name")){
				inv6.addItem(yaml2.getItemStack("blue.Case7.Item"));
			}
		if(yaml2.contains("blue.Case8.Name")){
				inv6.addItem(yaml2.getItemStack("blue.Case8.Item"));
			}
		if(yaml2.contains("blue.Case9.Name")){
				inv6.addItem(yaml2.getItemStack("blue.Case9.Item"));
			}
		if(yaml2.contains("blue.Case10.Name")){
				inv6.addItem(yaml2.getItemStack("blue.Case10.Item"));
			}
			
			// Purple entries follow directly after whatever blue entries exist.
			if(yaml2.contains("purple.Case1.Name")){
				inv6.addItem(yaml2.getItemStack("purple.Case1.Item"));
			}
		if(yaml2.contains("purple.Case2.Name")){
				inv6.addItem(yaml2.getItemStack("purple.Case2.Item"));
			}
		if(yaml2.contains("purple.Case3.Name")){
				inv6.addItem(yaml2.getItemStack("purple.Case3.Item"));
			}
		if(yaml2.contains("purple.Case4.Name")){
				inv6.addItem(yaml2.getItemStack("purple.Case4.Item"));
			}
		if(yaml2.contains("purple.Case5.Name")){
				inv6.addItem(yaml2.getItemStack("purple.Case5.Item"));
			}
		if(yaml2.contains("purple.Case6.Name")){
				inv6.addItem(yaml2.getItemStack("purple.Case6.Item"));
			}
		if(yaml2.contains("purple.Case7.Name")){
				inv6.addItem(yaml2.getItemStack("purple.Case7.Item"));
			}
		if(yaml2.contains("purple.Case8.Name")){
				inv6.addItem(yaml2.getItemStack("purple.Case8.Item"));
			}
		if(yaml2.contains("purple.Case9.Name")){
				inv6.addItem(yaml2.getItemStack("purple.Case9.Item"));
			}
		if(yaml2.contains("purple.Case10.Name")){
				inv6.addItem(yaml2.getItemStack("purple.Case10.Item"));
			}
			
			// Red entries follow the purple ones in the same packed order.
			if(yaml2.contains("red.Case1.Name")){
				inv6.addItem(yaml2.getItemStack("red.Case1.Item"));
			}
		if(yaml2.contains("red.Case2.Name")){
				inv6.addItem(yaml2.getItemStack("red.Case2.Item"));
			}
		if(yaml2.contains("red.Case3.Name")){
				inv6.addItem(yaml2.getItemStack("red.Case3.Item"));
			}
		if(yaml2.contains("red.Case4.Name")){
				inv6.addItem(yaml2.getItemStack("red.Case4.Item"));
			}
		if(yaml2.contains("red.Case5.Name")){
				inv6.addItem(yaml2.getItemStack("red.Case5.Item"));
			}
		if(yaml2.contains("red.Case6.Name")){
				inv6.addItem(yaml2.getItemStack("red.Case6.Item"));
			}
		if(yaml2.contains("red.Case7.Name")){
				inv6.addItem(yaml2.getItemStack("red.Case7.Item"));
			}
		if(yaml2.contains("red.Case8.Name")){
				inv6.addItem(yaml2.getItemStack("red.Case8.Item"));
			}
		if(yaml2.contains("red.Case9.Name")){
				inv6.addItem(yaml2.getItemStack("red.Case9.Item"));
			}
		if(yaml2.contains("red.Case10.Name")){
				inv6.addItem(yaml2.getItemStack("red.Case10.Item"));
			}
			
			// Gold entries come last.
			if(yaml2.contains("gold.Case1.Name")){
				inv6.addItem(yaml2.getItemStack("gold.Case1.Item"));
			}
		if(yaml2.contains("gold.Case2.Name")){
				inv6.addItem(yaml2.getItemStack("gold.Case2.Item"));
			}
		if(yaml2.contains("gold.Case3.Name")){
				inv6.addItem(yaml2.getItemStack("gold.Case3.Item"));
			}
		if(yaml2.contains("gold.Case4.Name")){
				inv6.addItem(yaml2.getItemStack("gold.Case4.Item"));
			}
		if(yaml2.contains("gold.Case5.Name")){
				inv6.addItem(yaml2.getItemStack("gold.Case5.Item"));
			}
		if(yaml2.contains("gold.Case6.Name")){
				inv6.addItem(yaml2.getItemStack("gold.Case6.Item"));
			}
		if(yaml2.contains("gold.Case7.Name")){
				inv6.addItem(yaml2.getItemStack("gold.Case7.Item"));
			}
		if(yaml2.contains("gold.Case8.Name")){
				inv6.addItem(yaml2.getItemStack("gold.Case8.Item"));
			}
		if(yaml2.contains("gold.Case9.Name")){
				inv6.addItem(yaml2.getItemStack("gold.Case9.Item"));
			}
		if(yaml2.contains("gold.Case10.Name")){
				inv6.addItem(yaml2.getItemStack("gold.Case10.Item"));
			}
		
		// The preview is only displayed; nothing in this handler reacts to clicks in it.
		p.openInventory(inv6);
		}
		}
	}
}
