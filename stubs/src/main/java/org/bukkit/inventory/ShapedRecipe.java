// Stand-in for the Bukkit API of the Minecraft server (the host), not the real one: only what the plug-in calls.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

/** A 3x3 crafting pattern: each character of the shape stands for an ingredient, a space for nothing. */
public class ShapedRecipe
{
	private final ItemStack result;
	private String[] rows = new String[0];
	private final Map<Character, Material> ingredients = new HashMap<>();

	public ShapedRecipe(ItemStack result)
	{
		this.result = new ItemStack(result);
	}

	public ShapedRecipe shape(String... rows)
	{
		this.rows = rows.clone();
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient)
	{
		ingredients.put(key, ingredient);
		return this;
	}

	public ItemStack getResult()
	{
		return new ItemStack(result);
	}

	/** Whether the crafting grid, given row by row with AIR for empty, holds this pattern. */
	public boolean matches(Material[] grid)
	{
		for (int i = 0; i < 9; i++)
		{
			int row = i / 3, column = i % 3;
			char key = row < rows.length && column < rows[row].length() ? rows[row].charAt(column) : ' ';
			Material wanted = key == ' ' ? Material.AIR : ingredients.get(key);
			if (wanted != grid[i])
			{
				return false;
			}
		}
		return true;
	}
}
