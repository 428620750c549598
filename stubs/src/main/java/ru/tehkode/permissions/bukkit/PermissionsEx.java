// Stand-in for the PermissionsEx plug-in, not the real one: only what the CaseOpen plug-in calls.
package ru.tehkode.permissions.bukkit;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx
{
	/** The player's permission user, with the groups saved before. */
	public static PermissionUser getUser(Player player)
	{
		return new PermissionUser(player.getName());
	}
}
