// Stand-in for the Bukkit API of the Minecraft server (the host), not the real one: only what the plug-in calls.
package org.bukkit.command;

/** The command that an executor is called for. */
public class Command
{
}
