// Stand-in for the Bukkit API of the Minecraft server (the host), not the real one: only what the plug-in calls.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	private final Material type;
	private int amount;
	private final short damage;
	private ItemMeta meta;

	public ItemStack(Material type)
	{
		this(type, 1);
	}

	public ItemStack(Material type, int amount)
	{
		this(type, amount, (short) 0);
	}

	/** damage is the data value, such as the colour of wool or glass. */
	public ItemStack(Material type, int amount, short damage)
	{
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public ItemStack(ItemStack stack)
	{
		this(stack.type, stack.amount, stack.damage);
		setItemMeta(stack.meta);
	}

	public Material getType()
	{
		return type;
	}

	public int getAmount()
	{
		return amount;
	}

	public void setAmount(int amount)
	{
		this.amount = amount;
	}

	public short getDurability()
	{
		return damage;
	}

	/** A copy of the meta, so changes take effect only through setItemMeta; null for AIR. */
	public ItemMeta getItemMeta()
	{
		if (type == Material.AIR)
		{
			return null;
		}
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public void setItemMeta(ItemMeta meta)
	{
		this.meta = meta == null ? null : meta.clone();
	}

	/** Same type, damage and meta; the amount may differ. */
	public boolean isSimilar(ItemStack other)
	{
		return other != null && type == other.type && damage == other.damage
				&& Objects.equals(getItemMeta(), other.getItemMeta());
	}
}
