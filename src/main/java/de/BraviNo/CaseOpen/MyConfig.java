package de.BraviNo.CaseOpen;

import java.io.File;

// Klasse: eine yml-Datei im Ordner des Plugins, von MyConfigManager angelegt
public class MyConfig
{
	File file; // die Datei

	public MyConfig(File file)
	{
		this.file = file;
	}
}
