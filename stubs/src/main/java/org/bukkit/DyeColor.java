// Stand-in for the Bukkit API of the Minecraft server (the host), not the real one: only what the plug-in calls.
package org.bukkit;

/** The colours the plug-in uses, with the data value that colours wool and stained glass. */
public enum DyeColor
{
	WHITE(0), LIME(5), GRAY(7), RED(14);

	private final byte data;

	DyeColor(int data)
	{
		this.data = (byte) data;
	}

	public byte getData()
	{
		return data;
	}
}
