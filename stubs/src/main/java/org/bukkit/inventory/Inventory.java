// Stand-in for the Bukkit API of the Minecraft server (the host), not the real one: only what the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

/** Numbered slots, each empty (null) or holding a stack of at most 64. */
public class Inventory
{
	private static final int MAX_STACK = 64;

	private final ItemStack[] slots;
	private final String title;
	private final InventoryType type;

	public Inventory(int size, String title, InventoryType type)
	{
		this.slots = new ItemStack[size];
		this.title = title;
		this.type = type;
	}

	public int getSize()
	{
		return slots.length;
	}

	public String getTitle()
	{
		return title;
	}

	public InventoryType getType()
	{
		return type;
	}

	/** The live stack in the slot: changing it changes the inventory. */
	public ItemStack getItem(int slot)
	{
		return slots[slot];
	}

	/** Stores a copy of the stack; null or AIR empties the slot. */
	public void setItem(int slot, ItemStack item)
	{
		slots[slot] = item == null || item.getType() == Material.AIR ? null : new ItemStack(item);
	}

	/** Fills similar stacks up to 64 first, then empty slots; what does not fit is dropped. */
	public void addItem(ItemStack... items)
	{
		for (ItemStack item : items)
		{
			int left = item.getAmount();
			for (int i = 0; i < slots.length && left > 0; i++)
			{
				if (item.isSimilar(slots[i]))
				{
					int moved = Math.min(left, MAX_STACK - slots[i].getAmount());
					slots[i].setAmount(slots[i].getAmount() + moved);
					left -= moved;
				}
			}
			for (int i = 0; i < slots.length && left > 0; i++)
			{
				if (slots[i] == null)
				{
					slots[i] = new ItemStack(item);
					slots[i].setAmount(Math.min(left, MAX_STACK));
					left -= slots[i].getAmount();
				}
			}
		}
	}

	/** Takes the amount of each stack from the similar stacks, as far as there are any. */
	public void removeItem(ItemStack... items)
	{
		for (ItemStack item : items)
		{
			int left = item.getAmount();
			for (int i = 0; i < slots.length && left > 0; i++)
			{
				if (item.isSimilar(slots[i]))
				{
					int taken = Math.min(left, slots[i].getAmount());
					slots[i].setAmount(slots[i].getAmount() - taken);
					left -= taken;
					if (slots[i].getAmount() == 0)
					{
						slots[i] = null;
					}
				}
			}
		}
	}

	public boolean containsAtLeast(ItemStack item, int amount)
	{
		int found = 0;
		for (ItemStack slot : slots)
		{
			if (item.isSimilar(slot))
			{
				found += slot.getAmount();
			}
		}
		return found >= amount;
	}
}
