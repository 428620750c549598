/*
 * Cancels placing a chest or a lever whose display name matches CaseName or KeyName from
 * config.yml. This keeps the case and key as items; unnamed or differently named chests and levers
 * are placed normally.
 */
package de.BraviNo.CaseOpen;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class LISTENER_PlaceKeyCase implements Listener {

@SuppressWarnings("deprecation")


@EventHandler
public void onPlace(BlockPlaceEvent b) {
	File config = new File("plugins//CaseOpen//config.yml"); 
	YamlConfiguration yaml = YamlConfiguration.loadConfiguration(config);
	String CaseName = yaml.getString("CaseName");
	// Translates '&' to '§' so the names match the displayed item names; both keys must be present
	// in config.yml.
	CaseName = CaseName.replace("&", "§");
	String KeyName = yaml.getString("KeyName");
	KeyName = KeyName.replace("&", "§");
	if(b.getBlockPlaced()==null) {
		return;
	}
	// Unnamed chests and levers return here, so the equals calls below never run on a null name.
	if(b.getItemInHand().getType()==Material.CHEST && b.getItemInHand().getItemMeta().getDisplayName()==null) {
		return;
	}
	if(b.getItemInHand().getType()==Material.LEVER && b.getItemInHand().getItemMeta().getDisplayName()==null) {
		return;
	}
	// && binds tighter than ||, so a chest is compared only with CaseName and a lever only with
	// KeyName.
	if(b.getItemInHand().getType()==Material.CHEST && b.getItemInHand().getItemMeta().getDisplayName().equals(CaseName) || b.getItemInHand().getType()==Material.LEVER && b.getItemInHand().getItemMeta().getDisplayName().equals(KeyName)) {
		b.setCancelled(true);
	}
}
}
