/*
 * On a right click with a nether star named "§6Premium", if config.yml has pex set to true and a
 * group key, one such star is taken from the player's inventory. The player is then added to the
 * configured PermissionsEx group, and the change is saved.
 */
package de.BraviNo.CaseOpen;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class LISTENER_PEX implements  Listener{

	@SuppressWarnings("deprecation")
	@EventHandler
	public void Premium(PlayerInteractEvent e) {
		File config = new File("plugins//CaseOpen//config.yml");
		YamlConfiguration yaml = YamlConfiguration.loadConfiguration(config);
		Player p = e.getPlayer();
		if(p.getItemInHand() == null) {
			return;
		}
		if(p.getItemInHand().getItemMeta() == null) {
			return;
		}
		if(p.getItemInHand().getItemMeta().getDisplayName() == null) {
			return;
		}
		// Both keys must exist before the pex flag is read; if either is missing, nothing happens.
		if(yaml.get("pex") == null) {
			return;
		}
		if(yaml.get("group") == null) {
			return;
		}
		if(yaml.getBoolean("pex")) {
		// Right clicks on air or on a block both count, as long as the held item is a nether star
		// with exactly this name.
		if(p.getItemInHand().getType() == Material.NETHER_STAR && p.getItemInHand().getItemMeta().getDisplayName().equals("§6Premium") && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
			System.out.println("1");
			// The star is rebuilt with the held item's name and lore so that removeItem can match
			// it; removeItem removes one star from the stacks that match.
			ItemStack star = new ItemStack(Material.NETHER_STAR, 1);
		    ItemMeta mStar = star.getItemMeta();
		    mStar.setDisplayName("§6Premium");
		    mStar.setLore(p.getItemInHand().getItemMeta().getLore());
			star.setItemMeta(mStar);
			p.getInventory().removeItem(star);
			PermissionUser user = PermissionsEx.getUser(p);
			// The group name is taken from config.yml unchanged.
			user.addGroup(yaml.getString("group"));
			user.save();
		}
		}
	}
}
