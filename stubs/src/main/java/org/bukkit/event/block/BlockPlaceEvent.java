// Stand-in for the Bukkit API of the Minecraft server (the host), not the real one: only what the plug-in calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent
{
	private final Block placed;
	private final ItemStack itemInHand;
	private boolean cancelled;

	public BlockPlaceEvent(Block placed, ItemStack itemInHand)
	{
		this.placed = placed;
		this.itemInHand = itemInHand;
	}

	public Block getBlockPlaced()
	{
		return placed;
	}

	public ItemStack getItemInHand()
	{
		return itemInHand;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean cancelled)
	{
		this.cancelled = cancelled;
	}
}
