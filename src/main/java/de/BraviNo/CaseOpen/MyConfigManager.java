package de.BraviNo.CaseOpen;

import java.io.File;
import java.io.IOException;

// Klasse: legt die yml-Dateien im Ordner des Plugins an
public class MyConfigManager
{
	Main plugin; // var: plugin

	public MyConfigManager(Main instance)
	{
		this.plugin = instance;
	}

	/**
	 * Creates the file, and the data folder, when absent, and hands it out as a MyConfig.
	 */
	public MyConfig getNewConfig(String fileName)
	{
		File file = new File(plugin.getDataFolder(), fileName);
		if (!file.exists())
		{
			file.getParentFile().mkdirs();
			try
			{
				file.createNewFile();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return new MyConfig(file);
	}
}
