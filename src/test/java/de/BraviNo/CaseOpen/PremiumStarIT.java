/*
 * Checks the premium star: a right-click with it uses one up and writes the VIP group for that
 * player into a PermissionsEx permissions.yml, only with pex true and only for the named star.
 */
package de.BraviNo.CaseOpen;

import static de.BraviNo.CaseOpen.StandInServer.listing;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PremiumStarIT
{
	@TempDir
	Path folder;

	@Test
	void rightClickWithTheStarUsesItUpAndAddsTheGroupThroughPermissionsEx() throws Exception
	{
		StandInServer server = new StandInServer(folder);
		server.config("pex", "true");
		// The two /givestar stars stack to x2 in slot 0, and the plain star goes to slot 1 because
		// it lacks the name. One right-click then leaves x1.
		String output = server.run("join Ann op", "join Bob", "Ann /givestar", "Ann /givestar", "give Ann NETHER_STAR",
				"right Ann", "givestar Bob", "right Bob", "look Ann");

		assertEquals("0: NETHER_STAR x1 \"§6Premium\" [§bRIGHT-CLICK to get a new group]\n1: NETHER_STAR x1\n",
				listing(output, "Inventory of Ann"));
		YamlConfiguration users = server.yaml("plugins/PermissionsEx/permissions.yml");
		assertEquals(List.of("VIP"), users.get("users.Ann.group"));
		assertEquals(List.of("VIP"), users.get("users.Bob.group"));
	}

	@Test
	void nothingChangesWithPexFalseOrAnotherItem() throws Exception
	{
		StandInServer server = new StandInServer(folder);
		// Each run is a new process, so the second run's look shows only the star and apple given
		// there. Neither the first run, on the default config, nor the right-click with the apple
		// may create the PermissionsEx folder.
		String output = server.run("join Ann op", "Ann /givestar", "right Ann");
		server.config("pex", "true");
		output += server.run("join Ann op", "Ann /givestar", "give Ann APPLE", "hold Ann 1", "right Ann", "look Ann");

		assertEquals("0: NETHER_STAR x1 \"§6Premium\" [§bRIGHT-CLICK to get a new group]\n1: APPLE x1\n",
				listing(output, "Inventory of Ann"));
		assertFalse(Files.exists(folder.resolve("plugins/PermissionsEx")));
	}
}
