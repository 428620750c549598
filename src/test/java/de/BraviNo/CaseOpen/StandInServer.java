package de.BraviNo.CaseOpen;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

/** A server folder with the packaged plug-in in plugins/, run by the stand-in server of stubs/. */
final class StandInServer
{
	final Path folder;

	StandInServer(Path folder) throws Exception
	{
		this.folder = folder;
		Files.createDirectories(folder.resolve("plugins"));
		Files.copy(jarOf(Main.class), folder.resolve("plugins/CaseOpen.jar"));
	}

	private static Path jarOf(Class<?> type) throws Exception
	{
		return Path.of(type.getProtectionDomain().getCodeSource().getLocation().toURI());
	}

	/** Starts the server in the folder, types the lines, ends the input and returns all it printed. */
	String run(String... lines) throws Exception
	{
		return run(lines, null, null);
	}

	/** As run, but once the server has printed mark, deletes the file and only then types the further lines. */
	String run(String[] lines, String mark, Path delete, String... further) throws Exception
	{
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar",
				jarOf(Bukkit.class).toString()).directory(folder.toFile()).redirectErrorStream(true).start();
		StringBuffer output = new StringBuffer();
		Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(server.getInputStream(),
				StandardCharsets.UTF_8)).lines().forEach(line -> output.append(line).append('\n')));
		reader.start();
		try (OutputStream in = server.getOutputStream())
		{
			in.write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
			in.flush();
			if (mark != null)
			{
				while (!output.toString().contains(mark) && server.isAlive())
				{
					Thread.sleep(10);
				}
				Files.delete(delete);
			}
			in.write((String.join("\n", further) + "\n").getBytes(StandardCharsets.UTF_8));
		}
		server.waitFor(60, TimeUnit.SECONDS);
		reader.join(10000);
		return output.toString();
	}

	/** Sets one key of plugins/CaseOpen/config.yml, starting from the jar's defaults. */
	void config(String key, String value) throws IOException
	{
		Path config = folder.resolve("plugins/CaseOpen/config.yml");
		String text;
		if (Files.exists(config))
		{
			text = Files.readString(config);
		}
		else
		{
			try (InputStream defaults = Main.class.getResourceAsStream("/config.yml"))
			{
				text = new String(defaults.readAllBytes(), StandardCharsets.UTF_8);
			}
			Files.createDirectories(config.getParent());
		}
		Files.writeString(config, text.replaceFirst("(?m)^" + key + ":.*$", key + ": " + value));
	}

	YamlConfiguration yaml(String path)
	{
		return YamlConfiguration.loadConfiguration(new File(folder.toFile(), path));
	}

	/** The listing that follows the last line starting with heading in the output of look. */
	static String listing(String output, String heading)
	{
		String rest = output.substring(output.lastIndexOf(heading));
		StringBuilder listing = new StringBuilder();
		for (String line : rest.substring(rest.indexOf('\n') + 1).split("\n"))
		{
			if (!line.startsWith("  "))
			{
				break;
			}
			listing.append(line.trim()).append('\n');
		}
		return listing.toString();
	}
}
