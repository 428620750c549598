// Stand-in for the Bukkit API of the Minecraft server (the host), not the real one: only what the plug-in calls.
package org.bukkit.inventory;

/** What a player looks at: the open window, or the player's own inventory when none is open. */
public class InventoryView
{
	private final Inventory top;

	public InventoryView(Inventory top)
	{
		this.top = top;
	}

	public Inventory getTopInventory()
	{
		return top;
	}
}
