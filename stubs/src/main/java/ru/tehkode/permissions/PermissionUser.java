// Stand-in for the PermissionsEx plug-in, not the real one: only what the CaseOpen plug-in calls.
package ru.tehkode.permissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

/** A player's groups, kept as users.<name>.group in plugins/PermissionsEx/permissions.yml. */
public class PermissionUser
{
	private static final File FILE = new File("plugins/PermissionsEx/permissions.yml");

	private final String name;
	private final List<String> groups = new ArrayList<>();

	public PermissionUser(String name)
	{
		this.name = name;
		Object saved = YamlConfiguration.loadConfiguration(FILE).get("users." + name + ".group");
		if (saved instanceof List)
		{
			((List<?>) saved).forEach(group -> groups.add(group.toString()));
		}
	}

	public void addGroup(String group)
	{
		if (!groups.contains(group))
		{
			groups.add(group);
		}
	}

	/** Writes this user's groups, keeping the other users of the file. */
	public void save()
	{
		YamlConfiguration yaml = YamlConfiguration.loadConfiguration(FILE);
		yaml.set("users." + name + ".group", groups);
		try
		{
			yaml.save(FILE);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
