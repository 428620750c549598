// Stand-in for the Bukkit API of the Minecraft server (the host), not the real one: only what the plug-in calls.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ShapedRecipe;

/** The running server, reached from anywhere. */
public final class Bukkit
{
	private static Server server;

	private Bukkit()
	{
	}

	public static Server getServer()
	{
		return server;
	}

	static void setServer(Server running)
	{
		server = running;
	}

	public static Logger getLogger()
	{
		return Logger.getLogger("Minecraft");
	}

	/** A window of the given size and title; the stand-in has no holders, so owner is ignored. */
	public static Inventory createInventory(Object owner, int size, String title)
	{
		return new Inventory(size, title, InventoryType.CHEST);
	}

	public static void addRecipe(ShapedRecipe recipe)
	{
		server.addRecipe(recipe);
	}
}
