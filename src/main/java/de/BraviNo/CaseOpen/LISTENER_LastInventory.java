/*
 * Runs the case-opening confirmation menu: each click in an opened menu reloads config.yml, builds
 * the key and case items from the configured names, and reacts only to named wool. Red wool,
 * labelled "§4Doch nicht" or "§4Back", gives the player one key and one case and closes the menu.
 * Green wool, labelled "§2Los" or "§2Go", opens a 27-slot spin view. It then schedules delayed
 * tasks that each call plugin.Drehen on that view and play a click. A final task copies the view's
 * slot 13 into a 9-slot "WIN" window. The scheduled tasks share the view and the player captured
 * at click time.
 */
package de.BraviNo.CaseOpen;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class LISTENER_LastInventory implements Listener {
	
	/**
	 * Set once by the constructor and used to schedule the spin tasks and to call Drehen; if it is
	 * null, the spin view still opens but nothing is scheduled.
	 */
	Main plugin;
	public LISTENER_LastInventory(Main instance){
    	plugin = instance;
    }

@SuppressWarnings("deprecation")
@EventHandler
public void onLast(InventoryClickEvent e) throws InterruptedException{
	// Read from disk on every click, so edits to config.yml apply at once; the path is relative to
	// the server's working directory.
	File config = new File("plugins//CaseOpen//config.yml"); 
	YamlConfiguration yaml = YamlConfiguration.loadConfiguration(config);
	String KeyName = yaml.getString("KeyName");
	// Turns '&' colour codes into '§' so the name matches what items actually display; KeyName and
	// CaseName must exist in the config, because replace is called on the value directly.
	KeyName = KeyName.replace("&", "§");
	String CaseName = yaml.getString("CaseName");
	CaseName = CaseName.replace("&", "§");
	// The wool colour is set through the legacy data value, which is why the method suppresses
	// deprecation warnings.
	ItemStack grün = new ItemStack(Material.WOOL,1, DyeColor.LIME.getData());
	ItemMeta mgrün = grün.getItemMeta();
	// Without a language key the handler returns here, before either button is checked, so neither
	// the back nor the go button does anything.
	if(yaml.get("language")==null){
		return;
	}
	if(yaml.getString("language").equals("de")) {
	mgrün.setDisplayName("§2Los");
	}
	else if(yaml.getString("language").equals("en")) {
		mgrün.setDisplayName("§2Go");
	}
	grün.setItemMeta(mgrün);
	ItemStack rot = new ItemStack(Material.WOOL,1, DyeColor.RED.getData());
	ItemMeta mrot = rot.getItemMeta();
	if(yaml.get("language")==null){
		return;
	}
	if(yaml.getString("language").equals("de")) {
	mrot.setDisplayName("§4Doch nicht");
	}
	else if(yaml.getString("language").equals("en")) {
		mrot.setDisplayName("§4Back");	
	}
	rot.setItemMeta(mrot);
	// A lever named KeyName and a chest named CaseName; these are the items the back button hands
	// out, and the same names are used by the place and preview listeners.
	ItemStack Key = new ItemStack(Material.LEVER);
	ItemMeta mkey = Key.getItemMeta();
	mkey.setDisplayName(KeyName);
	Key.setItemMeta(mkey);
	ItemStack Case = new ItemStack(Material.CHEST, 1);
    ItemMeta mcase = Case.getItemMeta();
	mcase.setDisplayName(CaseName);
	Case.setItemMeta(mcase);
	Player p = (Player) e.getWhoClicked();
	// These guards let only named items in the opened menu reach the button checks: empty slots,
	// clicks outside any inventory, and items without meta or a display name all return early.
	if(e.getCurrentItem()==null) {
		return;
	}
	if(e.getClickedInventory()==null) {
		return;
	}
	// Clicks in the player's own inventory are ignored, so a wool block the player carries with
	// the same name does not trigger anything.
	if(e.getClickedInventory().getType()==InventoryType.PLAYER) {
		return;
	}
	if(e.getCurrentItem().getType()==null) {
		return;
	}
	if(e.getCurrentItem().getItemMeta()==null) {
		return;
	}
	if(e.getCurrentItem().getItemMeta().getDisplayName()==null) {
		return;
	}
	// Both language labels are accepted whatever language is configured now. Because && binds
	// tighter than ||, each side of the || requires wool and one exact name.
	if(e.getCurrentItem().getType()==Material.WOOL && e.getCurrentItem().getItemMeta().getDisplayName().equals("§4Doch nicht") || e.getCurrentItem().getType()==Material.WOOL && e.getCurrentItem().getItemMeta().getDisplayName().equals("§4Back")) {
		// Cancelling keeps the wool in the menu. addItem places what fits; any overflow it returns
		// is not used here.
		e.setCancelled(true);
		p.getInventory().addItem(Key);
		p.getInventory().addItem(Case);
		p.closeInventory();
		}
	else if(e.getCurrentItem().getType()==Material.WOOL && e.getCurrentItem().getItemMeta().getDisplayName().equals("§2Los") || e.getCurrentItem().getType()==Material.WOOL && e.getCurrentItem().getItemMeta().getDisplayName().equals("§2Go")) {
		e.setCancelled(true);
		// Three rows of 9 with a blank title and no holder; the same Inventory object is passed to
		// every scheduled task.
		Inventory inv3 =  Bukkit.createInventory(null, 27,  " ");
		ItemStack Glas = new ItemStack(Material.STAINED_GLASS_PANE, 1,DyeColor.WHITE.getData());
		ItemMeta mGlas = Glas.getItemMeta();
		mGlas.setDisplayName(" ");
		Glas.setItemMeta(mGlas);
		ItemStack torch = new ItemStack(Material.TORCH);
		ItemMeta mTorch = torch.getItemMeta();
		mTorch.setDisplayName(" ");
		torch.setItemMeta(mTorch);
		// Every slot first gets a white pane named " ", so hovering the background shows an empty
		// tooltip.
		for(int i = 0; i < 27; i++) {
			inv3.setItem(i, Glas);
		}
		// Slots 10 to 16 are the middle row without its edge slots 9 and 17; they become plain
		// glass.
		for(int j = 10; j < 17; j++) {
			inv3.setItem(j, new ItemStack(Material.GLASS));
		}
		// Slot 4 is the centre of the top row, directly above slot 13 (4 + 9), which is the slot
		// the win window later reads.
		inv3.setItem(4, new ItemStack(torch));
		p.openInventory(inv3);
		if(plugin==null) {
			return;
		}
		// All spin tasks are scheduled at once, measured from this click, at ticks 8, 9, 10, 11,
		// 13, 15, 17, 20, 23, 26, 30, 34, 38, 42, 47, 52, 57, 62, 70, 86, 103 and 125. That is 22
		// Drehen calls. The gaps grow from 1 tick to 22 ticks, and at 20 ticks a second the last
		// call comes about 6.25 s after the click.
		new BukkitRunnable() {
            public void run() {
            
            plugin.Drehen(p, inv3);
						
           // Each step plays a click at volume 10 and pitch 1. The tasks run even if the player
           // has closed the view in the meantime.
           p.playSound(p.getLocation(), Sound.CLICK, 10F, 1);
            }
          }.runTaskLater(plugin, 8);
		
			new BukkitRunnable() {
	            public void run() {
	            
	            plugin.Drehen(p, inv3);
							
	            p.playSound(p.getLocation(), Sound.CLICK, 10F, 1);
	            }
	          }.runTaskLater(plugin, 9);
			
				new BukkitRunnable() {
		            public void run() {
		            
		            plugin.Drehen(p, inv3);
								
		            p.playSound(p.getLocation(), Sound.CLICK, 10F, 1);
		            }
		          }.runTaskLater(plugin, 10);
			
					new BukkitRunnable() {
			            public void run() {
			            
			            plugin.Drehen(p, inv3);
									
			            p.playSound(p.getLocation(), Sound.CLICK, 10F, 1);
			            }
			          }.runTaskLater(plugin, 11);
				
						new BukkitRunnable() {
				            public void run() {
				            
				            plugin.Drehen(p, inv3);
										
				            p.playSound(p.getLocation(), Sound.CLICK, 10F, 1);
				            }
				          }.runTaskLater(plugin, 13);
						
							new BukkitRunnable() {
					            public void run() {
					            
					            plugin.Drehen(p, inv3);
											
					            p.playSound(p.getLocation(), Sound.CLICK, 10F, 1);
					            }
					          }.runTaskLater(plugin, 15);
							
								new BukkitRunnable() {
						            public void run() {
						            
						            plugin.Drehen(p, inv3);
												
						            p.playSound(p.getLocation(), Sound.CLICK, 10F, 1);
						            }
						          }.runTaskLater(plugin, 17);
								
									new BukkitRunnable() {
							            public void run() {
							            
							            plugin.Drehen(p, inv3);
													
							            p.playSound(p.getLocation(), Sound.CLICK, 10F, 1);
							            }
							          }.runTaskLater(plugin, 20);
									
										new BukkitRunnable() {
								            public void run() {
								            
								            plugin.Drehen(p, inv3);
														
								            p.playSound(p.getLocation(), Sound.CLICK, 10F, 1);
								            }
								          }.runTaskLater(plugin, 23);
										
											new BukkitRunnable() {
									            public void run() {
									            
									            plugin.Drehen(p, inv3);
															
									            p.playSound(p.getLocation(), Sound.CLICK, 10F, 1);
									            }
									          }.runTaskLater(plugin, 26);
											
												new BukkitRunnable() {
										            public void run() {
										            
										            plugin.Drehen(p, inv3);
																
										            p.playSound(p.getLocation(), Sound.CLICK, 10F, 1);
										            }
										          }.runTaskLater(plugin, 30);
												
													new BukkitRunnable() {
											            public void run() {
											            
											            plugin.Drehen(p, inv3);
																	
											            p.playSound(p.getLocation(), Sound.CLICK, 10F, 1);
											            }
											          }.runTaskLater(plugin, 34);
													
														new BukkitRunnable() {
												            public void run() {
												            
												            plugin.Drehen(p, inv3);
																		
												            p.playSound(p.getLocation(), Sound.CLICK, 10F, 1);
												            }
												          }.runTaskLater(plugin, 38);
														
															new BukkitRunnable() {
													            public void run() {
													            
													            plugin.Drehen(p, inv3);
																			
													            p.playSound(p.getLocation(), Sound.CLICK, 10F, 1);
													            }
													          }.runTaskLater(plugin, 42);
															
																new BukkitRunnable() {
														            public void run() {
														            
														            plugin.Drehen(p, inv3);
																				
														            p.playSound(p.getLocation(), Sound.CLICK, 10F, 1);
														            }
														          }.runTaskLater(plugin, 47);
																
																	new BukkitRunnable() {
															            public void run() {
															            
															            plugin.Drehen(p, inv3);
																					
															            p.playSound(p.getLocation(), Sound.CLICK, 10F, 1);
															            }
															          }.runTaskLater(plugin, 52);
																	
																		new BukkitRunnable() {
																            public void run() {
																            
																            plugin.Drehen(p, inv3);
																						
																            p.playSound(p.getLocation(), Sound.CLICK, 10F, 1);
																            }
																          }.runTaskLater(plugin, 57);
																		
																			new BukkitRunnable() {
																	            public void run() {
																	            
																	            plugin.Drehen(p, inv3);
																							
																	            p.playSound(p.getLocation(), Sound.CLICK, 10F, 1);
																	            }
																	          }.runTaskLater(plugin, 62);
																			
																				new BukkitRunnable() {
																		            public void run() {
																		            
																		            plugin.Drehen(p, inv3);
																								
																		            p.playSound(p.getLocation(), Sound.CLICK, 10F, 1);
																		            }
																		          }.runTaskLater(plugin, 70);
																				
																					new BukkitRunnable() {
																			            public void run() {
																			            
																			            plugin.Drehen(p, inv3);
																									
																			            p.playSound(p.getLocation(), Sound.CLICK, 10F, 1);
																			            }
																			          }.runTaskLater(plugin, 86);
																					
																						new BukkitRunnable() {
																				            public void run() {
																				            
																				            plugin.Drehen(p, inv3);
																										
																				            p.playSound(p.getLocation(), Sound.CLICK, 10F, 1);
																				            }
																				          }.runTaskLater(plugin, 103);
																						
																							new BukkitRunnable() {
																					            public void run() {
																					            
																					            plugin.Drehen(p, inv3);
																											
																					            // The last spin step plays its click at pitch 0
																					            // rather than 1, so it sounds different from the
																					            // earlier steps.
																					            p.playSound(p.getLocation(), Sound.CLICK, 10F, 0);
																					            }
																					          }.runTaskLater(plugin, 125);
																							
																									new BukkitRunnable() {
																							            public void run() {
																							            
																							            	// Tick 160 is 35 ticks after the last spin step. The
																							            	// window has 9 slots and a gold "WIN" title.
																							            	Inventory Win =  Bukkit.createInventory(null, 9,"§6WIN");
																							            	// Copies whatever occupies slot 13 at this moment
																							            	// into the centre slot 4. The item is only shown in
																							            	// the window; this code does not put it in the
																							            	// player's inventory.
																							            	Win.setItem(4, inv3.getItem(13));
																							            	p.openInventory(Win);
																							            }
																							          }.runTaskLater(plugin, 160);
																					
	}	
}
}
