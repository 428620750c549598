// Stand-in for the Bukkit API of the Minecraft server (the host), not the real one: only what the plug-in calls.
package org.bukkit.command;

public class Command
{
	private final String name;

	public Command(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
