/*
 * Starts the server once and checks the enable and disable messages, that all four commands are
 * known, that config.yml gets its default language en, and that an empty case.yml is created.
 */
package de.BraviNo.CaseOpen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EnableIT
{
	@Test
	void enableWritesDefaultsAndRegistersEveryCommandAndStopDisables(@TempDir Path folder) throws Exception
	{
		StandInServer server = new StandInServer(folder);
		String output = server.run("join Ann op", "Ann /givestar", "Ann /givecase", "Ann /givekey", "Ann /case", "stop");

		assertTrue(output.startsWith("[CaseOpen] Plugin enabled!"), output);
		assertTrue(output.trim().endsWith("[CaseOpen] Plugin disabled!"), output);
		assertFalse(output.contains("Unknown command") || output.contains("Exception"), output);
		assertEquals("en", server.yaml("plugins/CaseOpen/config.yml").getString("language"));
		assertTrue(Files.isRegularFile(folder.resolve("plugins/CaseOpen/case.yml")));
		// MyConfigManager.getNewConfig creates case.yml with createNewFile, so the file exists
		// with size 0 until an item is added.
		assertEquals(0, Files.size(folder.resolve("plugins/CaseOpen/case.yml")));
	}
}
