// Stand-in for the Bukkit API of the Minecraft server (the host), not the real one: only what the plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable
{
	/** Runs this task after the given number of server ticks. */
	public void runTaskLater(JavaPlugin plugin, long delay)
	{
		Bukkit.getServer().schedule(this, delay);
	}
}
