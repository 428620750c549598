// Stand-in for the Bukkit API of the Minecraft server (the host), not the real one: only what the plug-in calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Display name and lore of a stack; both are null until set. */
public class ItemMeta implements Cloneable
{
	private String displayName;
	private List<String> lore;

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	public List<String> getLore()
	{
		return lore == null ? null : new ArrayList<>(lore);
	}

	public void setLore(List<String> lore)
	{
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public ItemMeta clone()
	{
		try
		{
			return (ItemMeta) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) other).displayName)
				&& Objects.equals(lore, ((ItemMeta) other).lore);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(displayName, lore);
	}
}
