// Stand-in for the Bukkit API of the Minecraft server (the host), not the real one: only what the plug-in calls.
package org.bukkit.block;

/** A placed block; the stand-in has no world, so it carries nothing. */
public class Block
{
}
