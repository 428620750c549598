/*
 * Drives the plug-in's admin commands through a StandInServer in a fresh temporary folder for each
 * test, typing player and console lines and then checking the printed output and the case.yml the
 * plug-in writes. Each test builds one server and runs one batch of lines. It then reads
 * plugins/CaseOpen/case.yml with YamlConfiguration and cuts inventory listings out of the output
 * with listing. The expected strings carry the plug-in's colour codes, so a changed prefix or
 * message text breaks them.
 */
package de.BraviNo.CaseOpen;

import static de.BraviNo.CaseOpen.StandInServer.listing;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AdminCommandsIT
{
	/**
	 * JUnit makes a new empty folder per test, so case.yml and config.yml never carry over from
	 * one test to the next.
	 */
	@TempDir
	Path folder;

	@Test
	void addRenamesTheHeldItemAndStoresItInTheLowestFreeSlot() throws Exception
	{
		StandInServer server = new StandInServer(folder);
		// The sword lands in slot 0 and goes to blue Case1, and the bow, held from slot 1, goes to
		// Case2. Removing Blade frees Case1, so the apple held from slot 2 must refill Case1 and
		// not take Case3.
		String output = server.run("join Ann op", "give Ann DIAMOND_SWORD", "Ann /case add Blade blue", "give Ann BOW", "hold Ann 1",
				"Ann /case add Shooter blue", "Ann /case remove Blade blue", "give Ann APPLE", "hold Ann 2",
				"Ann /case add Fruit blue", "look Ann");

		YamlConfiguration cases = server.yaml("plugins/CaseOpen/case.yml");
		// Blue names get the §9 prefix, both in the stored name and on the stored item's display
		// name.
		assertEquals("§9Fruit", cases.getString("blue.Case1.Name"));
		assertEquals("§9Fruit", cases.getItemStack("blue.Case1.Item").getItemMeta().getDisplayName());
		assertEquals("APPLE", cases.getItemStack("blue.Case1.Item").getType().name());
		assertEquals("§9Shooter", cases.getString("blue.Case2.Name"));
		assertFalse(cases.contains("blue.Case3"));
		assertTrue(output.contains("[Ann] §7[§5CaseOpen§7]§b The item §9Fruit §bhave been added"), output);
		// The add also renames the item left in the player's hand, so the apple still in slot 2
		// shows the coloured name.
		assertTrue(listing(output, "Inventory of Ann").contains("2: APPLE x1 \"§9Fruit\""), output);
	}

	@Test
	void theEleventhAddOfAColourIsRefused() throws Exception
	{
		StandInServer server = new StandInServer(folder);
		// One stack of 11 emeralds stays in the held slot, so each of the eleven adds has an item
		// to store.
		List<String> lines = new ArrayList<>(List.of("join Ann op", "give Ann EMERALD 11"));
		for (int i = 1; i <= 11; i++)
		{
			lines.add("Ann /case add Gem" + i + " red");
		}
		String output = server.run(lines.toArray(new String[0]));

		YamlConfiguration cases = server.yaml("plugins/CaseOpen/case.yml");
		// Ten adds fill Case1 to Case10, and the eleventh must be refused rather than overwrite
		// any slot, Case1 included.
		assertEquals("§4Gem10", cases.getString("red.Case10.Name"));
		assertFalse(cases.contains("red.Case11"));
		assertFalse(cases.getString("red.Case1.Name").contains("Gem11"));
		assertTrue(output.contains("[Ann] §7[§5CaseOpen§7]§b You can't add more then 10 Items per color"), output);
	}

	@Test
	void wrongArgumentCountsGetTheUsageAndOthersAreNotAllowed() throws Exception
	{
		StandInServer server = new StandInServer(folder);
		String output = server.run("join Ann op", "join Bob", "give Bob BOW", "Ann /case", "Ann /case add Blade",
				"Bob /case add X red");

		// Splitting with limit -1 keeps trailing parts, so the part count minus one counts
		// occurrences: the bare /case and the two-word /case add Blade each print the usage once.
		assertEquals(2, output.split("/case add <Name> <blue/purple/red/gold>", -1).length - 1, output);
		// Bob joined without op, so his add is refused and nothing is written under red.
		assertTrue(output.contains("[Bob] §7[§5CaseOpen§7]§b You aren't allowed to do that"), output);
		assertFalse(server.yaml("plugins/CaseOpen/case.yml").contains("red"));
	}

	@Test
	void removeDeletesEveryMatchingSlotWithOneMessageEach() throws Exception
	{
		StandInServer server = new StandInServer(folder);
		// Three swords stack in slot 0, so all three adds store swords: Blade in Case1, Other in
		// Case2 and Blade again in Case3.
		String output = server.run("join Ann op", "give Ann DIAMOND_SWORD 3", "Ann /case add Blade gold",
				"Ann /case add Other gold", "Ann /case add Blade gold", "Ann /case remove Blade gold");

		YamlConfiguration cases = server.yaml("plugins/CaseOpen/case.yml");
		// Remove must delete every slot whose name matches, here Case1 and Case3, leave Case2 in
		// place, and print the deleted message once per slot.
		assertFalse(cases.contains("gold.Case1"));
		assertFalse(cases.contains("gold.Case3"));
		assertEquals("§6Other", cases.getString("gold.Case2.Name"));
		assertEquals(2, output.split("The item Blade have been deleted", -1).length - 1, output);
	}

	@Test
	void giveCaseToOneselfToAnotherToNobodyAndFromTheConsole() throws Exception
	{
		StandInServer server = new StandInServer(folder);
		// Ann ends with 3 cases (2 from /givecase 2 plus 1 from the bare /givecase) and Bob with 5
		// (3 from Ann plus 2 from the console). Nobody never joined, so both gives to that name
		// report offline.
		String output = server.run("join Ann op", "join Bob", "Ann /givecase 3 Bob", "Ann /givecase 2", "Ann /givecase",
				"Ann /givecase 1 Nobody", "givecase 2 Bob", "givecase 1 Nobody", "look Ann", "look Bob");

		assertEquals("0: CHEST x3 \"§6Case\"\n", listing(output, "Inventory of Ann"));
		assertEquals("0: CHEST x5 \"§6Case\"\n", listing(output, "Inventory of Bob"));
		assertTrue(output.contains("[Bob] §7[§5CaseOpen§7]§b You have got §b3 §6Case §bby§b Ann"), output);
		assertTrue(output.contains("[Ann] §7[§5CaseOpen§7]§b You gave§b Bob§b 3 §6Case"), output);
		assertTrue(output.contains("[Ann] §7[§5CaseOpen§7]§b This player is offline"), output);
		assertTrue(output.contains("[Bob] §7[§5CaseOpen§7]§b You have got 2 §6Case §bby §bServer"), output);
		// The console's offline message has no space and no §b after the prefix, unlike the
		// player's.
		assertTrue(output.contains("§7[§5CaseOpen§7]This player is offline"), output);
	}

	@Test
	void giveKeyToOneselfAndFromTheConsole() throws Exception
	{
		StandInServer server = new StandInServer(folder);
		// Ann gives herself 2 keys and the console gives Bob 4, and each lands as a named lever in
		// slot 0 of an empty inventory.
		String output = server.run("join Ann op", "join Bob", "Ann /givekey 2", "givekey 4 Bob", "look Ann", "look Bob");

		assertEquals("0: LEVER x2 \"§6Key\"\n", listing(output, "Inventory of Ann"));
		assertEquals("0: LEVER x4 \"§6Key\"\n", listing(output, "Inventory of Bob"));
		assertTrue(output.contains("[Ann] §7[§5CaseOpen§7]§b You have got §b2 §6Key"), output);
	}

	@Test
	void giveStarToOneselfAndFromTheConsole() throws Exception
	{
		StandInServer server = new StandInServer(folder);
		// Without a count, /givestar gives one star, whether a player types it for herself or the
		// console types it for a named player.
		String output = server.run("join Ann op", "join Bob", "Ann /givestar", "givestar Bob", "look Ann", "look Bob");

		String star = "0: NETHER_STAR x1 \"§6Premium\" [§bRIGHT-CLICK to get a new group]\n";
		assertEquals(star, listing(output, "Inventory of Ann"));
		assertEquals(star, listing(output, "Inventory of Bob"));
		assertTrue(output.contains("[Bob] §7[§5CaseOpen§7]§b You have got 1 §6Premium §bby §bServer"), output);
	}

	@Test
	void germanMessagesWithLanguageDe() throws Exception
	{
		StandInServer server = new StandInServer(folder);
		// The language key is written into config.yml before the server starts, and the checks
		// then expect German texts for an add (purple gives §5), a received case and a refusal.
		server.config("language", "de");
		String output = server.run("join Ann op", "join Bob", "give Ann BOW", "Ann /case add Bogen purple",
				"Ann /givecase 1 Bob", "Bob /case add X red");

		assertTrue(output.contains("[Ann] §7[§5CaseOpen§7]§b Der Gegenstand §5Bogen §bwurde hinzugefügt"), output);
		assertTrue(output.contains("[Bob] §7[§5CaseOpen§7]§b Du hast von §bAnn §b1 §6Case §bbekommen"), output);
		assertTrue(output.contains("[Bob] §7[§5CaseOpen§7]§b Du darfst das nicht"), output);
	}
}
