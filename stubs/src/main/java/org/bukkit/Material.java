// Stand-in for the Bukkit API of the Minecraft server (the host), not the real one: only what the plug-in calls.
package org.bukkit;

/** The item types the plug-in names, and a few more to fill cases with. */
public enum Material
{
	AIR, CHEST, LEVER, DIAMOND, GOLD_INGOT, IRON_BLOCK, OBSIDIAN, NETHER_STAR, STAINED_GLASS_PANE, WOOL, GLASS, TORCH,
	DIAMOND_SWORD, BOW, APPLE, EMERALD
}
