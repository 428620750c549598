// Stand-in for the Bukkit API of the Minecraft server (the host), not the real one: only what the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent
{
	private final Player player;
	private final Action action;
	private final ItemStack item;

	/** item is the held stack, or null for an empty hand. */
	public PlayerInteractEvent(Player player, Action action, ItemStack item)
	{
		this.player = player;
		this.action = action;
		this.item = item;
	}

	public Player getPlayer()
	{
		return player;
	}

	public Action getAction()
	{
		return action;
	}

	public ItemStack getItem()
	{
		return item;
	}
}
