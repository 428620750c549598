// Stand-in for the Bukkit API of the Minecraft server (the host), not the real one: only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A player on the stand-in server: an op has every permission, anyone else none. */
public class Player implements CommandSender
{
	private final String name;
	private final boolean op;
	private final Inventory inventory = new Inventory(36, "Inventory", InventoryType.PLAYER);
	private Inventory window;
	private int heldSlot;

	public Player(String name, boolean op)
	{
		this.name = name;
		this.op = op;
	}

	public String getName()
	{
		return name;
	}

	/** Chat to the player, printed with the player's name. */
	public void sendMessage(String message)
	{
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission)
	{
		return op;
	}

	public Inventory getInventory()
	{
		return inventory;
	}

	public int getHeldItemSlot()
	{
		return heldSlot;
	}

	public void setHeldItemSlot(int slot)
	{
		heldSlot = slot;
	}

	/** The live held stack, or AIR for an empty hand. */
	public ItemStack getItemInHand()
	{
		ItemStack held = inventory.getItem(heldSlot);
		return held == null ? new ItemStack(Material.AIR) : held;
	}

	public void openInventory(Inventory window)
	{
		this.window = window;
	}

	public void closeInventory()
	{
		window = null;
	}

	public InventoryView getOpenInventory()
	{
		return new InventoryView(window == null ? inventory : window);
	}

	public Location getLocation()
	{
		return new Location();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
		System.out.println("[" + name + "] (sound " + sound + ")");
	}
}
