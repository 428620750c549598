/*
 * Plays whole case openings on a StandInServer: crafting cases and keys, the lever window, the
 * choice window, the spinning row and the final win window. It also covers the locked preview and
 * the ban on placing cases and keys. Time moves only through wait lines, so each timing check
 * counts ticks from the Go click. Several tests set gold to 99 in config.yml, and the checks that
 * follow expect the gold tier to be drawn.
 */
package de.BraviNo.CaseOpen;

import static de.BraviNo.CaseOpen.StandInServer.listing;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CaseOpeningIT
{
	/**
	 * Each recipe is a 3x3 grid given row by row to the craft line, which matches it against the
	 * recipes the plug-in registered.
	 */
	private static final String CASE_RECIPE = "craft Ann GOLD_INGOT CHEST GOLD_INGOT CHEST DIAMOND CHEST GOLD_INGOT CHEST GOLD_INGOT";
	private static final String KEY_RECIPE = "craft Ann IRON_BLOCK GOLD_INGOT IRON_BLOCK DIAMOND LEVER DIAMOND OBSIDIAN GOLD_INGOT OBSIDIAN";

	@TempDir
	Path folder;

	@Test
	void theRecipesGiveACaseAndAKey() throws Exception
	{
		String output = new StandInServer(folder).run("join Ann op", CASE_RECIPE, KEY_RECIPE, "look Ann");

		assertEquals("0: CHEST x1 \"§6Case\"\n1: LEVER x1 \"§6Key\"\n", listing(output, "Inventory of Ann"));
	}

	@Test
	void withCraftFalseThereAreNoRecipes() throws Exception
	{
		StandInServer server = new StandInServer(folder);
		server.config("craft", "false");
		String output = server.run("join Ann op", CASE_RECIPE, KEY_RECIPE);

		// With craft false no recipe is registered, so both grids print Nothing crafted.
		assertEquals(2, output.split("Nothing crafted", -1).length - 1, output);
	}

	@Test
	void aCaseOpensTheLeverWindowOnlyWithAKey() throws Exception
	{
		// The first right-click holds a case but no key and must only print the need-key message.
		// After /givekey the key lands in slot 1 while the case in slot 0 stays held, and a
		// right-click on a block then opens the window.
		String output = new StandInServer(folder).run("join Ann op", "Ann /givecase 1", "right Ann", "look Ann",
				"Ann /givekey 1", "right Ann block", "look Ann");

		assertTrue(output.contains("[Ann] §7[§5CaseOpen§7] §bYou need the item: §6Key"), output);
		// Exactly one window heading is expected, because the look taken before the key was given
		// shows none.
		assertEquals(1, output.split("Window \" \", 27 slots:", -1).length - 1, output);
		assertTrue(listing(output, "Window").contains("13: LEVER x1 \"§6Use me!\"\n"), output);
	}

	@Test
	void theLeverTakesCaseAndKeyAndBackGivesThemBack() throws Exception
	{
		// Clicking the lever must take one of the two cases and the key. Back then has to return
		// both items and close the window.
		String output = new StandInServer(folder).run("join Ann op", "Ann /givecase 2", "Ann /givekey 1", "right Ann",
				"click Ann 13", "look Ann", "click Ann 26", "look Ann");

		// Cutting before the last inventory heading makes the look taken while the choice window
		// was open the last one in the text.
		String choice = output.substring(0, output.lastIndexOf("Inventory of Ann"));
		// WOOL:5 and WOOL:14 are wool with the LIME and RED data values of the DyeColor stub.
		assertTrue(listing(choice, "Window").contains("18: WOOL:5 x1 \"§2Go\"\n"), output);
		assertTrue(listing(choice, "Window").contains("26: WOOL:14 x1 \"§4Back\"\n"), output);
		assertEquals("0: CHEST x1 \"§6Case\"\n", listing(choice, "Inventory of Ann"));
		assertEquals("0: CHEST x2 \"§6Case\"\n1: LEVER x1 \"§6Key\"\n", listing(output, "Inventory of Ann"));
		assertFalse(output.substring(output.lastIndexOf("Inventory of Ann") - 20).contains("Window"), output);
	}

	@Test
	void goSpinsTwentyTwoStepsAndTheWinGoesToThePlayer() throws Exception
	{
		StandInServer server = new StandInServer(folder);
		server.config("gold", "99");
		// Inventory: sword in 0, bow in 1, case in 2 and key in 3, so holding 2 opens with the
		// case. Clicking 18 (Go) starts the spin, which is followed for 160 ticks before slot 4 of
		// the win window is clicked to take the prize.
		String output = server.run("join Ann op", "give Ann DIAMOND_SWORD", "Ann /case add Blade gold", "give Ann BOW",
				"hold Ann 1", "Ann /case add Shooter gold", "Ann /givecase 1", "Ann /givekey 1", "hold Ann 2", "right Ann",
				"click Ann 13", "click Ann 18", "wait 159", "look Ann", "wait 1", "look Ann", "click Ann 4", "look Ann");

		// The spin must sound CLICK exactly 22 times, once per step tick listed in
		// theTenthSlotOfATierIsDrawnToo.
		assertEquals(22, output.split("\\(sound CLICK\\)", -1).length - 1, output);
		// Only output before the take is searched, so win is the last win-window listing that
		// still holds the prize.
		String win = listing(output.substring(0, output.lastIndexOf("Ann took")), "Window \"§6WIN\", 9 slots:");
		assertTrue(win.matches("4: (DIAMOND_SWORD x1 \"§6Blade\"|BOW x1 \"§6Shooter\")\n"), output);
		// Dropping the leading "4: " leaves the item text. The won copy stacks on the stored
		// original the player still has, so x1 becomes x2.
		String prize = win.substring(3);
		assertTrue(listing(output, "Inventory of Ann").contains(prize.replace(" x1 ", " x2 ")), output);
		// After the take, the last look still shows the win window, now empty.
		assertEquals("", listing(output, "Window \"§6WIN\""));
	}

	@Test
	void theSpinFallsBackToTheLowestStoredSlotOfTheTier() throws Exception
	{
		StandInServer server = new StandInServer(folder);
		server.config("gold", "99");
		// All ten gold slots are filled from the 10-emerald stack, with Low at Case2 and Gone
		// everywhere else, and removing Gone leaves only Case2. Holding slot 1 before /givecase
		// puts the case in slot 1 and the key in slot 2.
		String output = server.run("join Ann op", "give Ann EMERALD 10", "Ann /case add Gone gold", "Ann /case add Low gold",
				"Ann /case add Gone gold", "Ann /case add Gone gold", "Ann /case add Gone gold", "Ann /case add Gone gold",
				"Ann /case add Gone gold", "Ann /case add Gone gold", "Ann /case add Gone gold", "Ann /case add Gone gold",
				"Ann /case remove Gone gold", "hold Ann 1", "Ann /givecase 1", "Ann /givekey 1", "right Ann", "click Ann 13",
				"click Ann 18", "wait 125", "look Ann");

		// At tick 125, the last step, slots 10 to 16 of the row are all expected to show Low, so
		// any draw of an empty slot must fall back to the lowest stored slot.
		String row = listing(output, "Window \" \", 27 slots:");
		for (int slot = 10; slot <= 16; slot++)
		{
			assertTrue(row.contains(slot + ": EMERALD x10 \"§6Low\"\n"), output);
		}
	}

	@Test
	void theTenthSlotOfATierIsDrawnToo() throws Exception
	{
		StandInServer server = new StandInServer(folder);
		server.config("gold", "99");
		List<String> lines = new ArrayList<>(List.of("join Ann op", "give Ann EMERALD"));
		for (int slot = 1; slot <= 10; slot++)
		{
			lines.add("Ann /case add P" + slot + " gold");
		}
		// Five cases and five keys allow five spins, each looked at 22 times.
		lines.addAll(List.of("Ann /givecase 5", "Ann /givekey 5", "hold Ann 1"));
		for (int spin = 0; spin < 5; spin++)
		{
			lines.addAll(List.of("right Ann", "click Ann 13", "click Ann 18"));
			int tick = 0;
			// These are the step ticks counted from the Go click. Their differences become wait
			// lines, and the 35 extra ticks (to 160) let each spin finish before the next
			// right-click.
			for (int step : new int[] { 8, 9, 10, 11, 13, 15, 17, 20, 23, 26, 30, 34, 38, 42, 47, 52, 57, 62, 70, 86, 103, 125 })
			{
				lines.addAll(List.of("wait " + (step - tick), "look Ann"));
				tick = step;
			}
			lines.add("wait 35");
		}
		String output = server.run(lines.toArray(new String[0]));

		// P10, the tenth slot, must show at row slot 16 in at least one of the 110 looks.
		assertTrue(output.contains("16: EMERALD x1 \"§6P10\""), output);
	}

	@Test
	void closingTheWindowDuringTheSpinKeepsThePrize() throws Exception
	{
		StandInServer server = new StandInServer(folder);
		server.config("gold", "99");
		// Closing at tick 130, after the last step at 125 and before 160, must not lose the prize,
		// so the win window still shows it 30 ticks later.
		String output = server.run("join Ann op", "give Ann DIAMOND_SWORD", "Ann /case add Blade gold", "Ann /givecase 1",
				"Ann /givekey 1", "hold Ann 1", "right Ann", "click Ann 13", "click Ann 18", "wait 130", "close Ann",
				"wait 30", "look Ann");

		assertEquals("4: DIAMOND_SWORD x1 \"§6Blade\"\n", listing(output, "Window \"§6WIN\", 9 slots:"));
	}

	@Test
	void aSpinWithoutCaseYmlLeavesItFreeForTheNextAdd() throws Exception
	{
		StandInServer server = new StandInServer(folder);
		server.config("gold", "99");
		// This form of run waits for the first Inventory of Ann heading, which follows the Go
		// click, deletes case.yml, and only then types the remaining lines.
		String output = server.run(new String[] { "join Ann op", "give Ann DIAMOND_SWORD", "Ann /case add Blade gold",
				"Ann /givecase 1", "Ann /givekey 1", "hold Ann 1", "right Ann", "click Ann 13", "click Ann 18", "look Ann" },
				"Inventory of Ann", folder.resolve("plugins/CaseOpen/case.yml"), "wait 160", "give Ann BOW",
				"Ann /case add Shooter red");

		// The add after the spin must still succeed and land in red Case1 of a new case.yml.
		assertTrue(output.contains("The item §4Shooter §bhave been added"), output);
		assertEquals("§4Shooter", server.yaml("plugins/CaseOpen/case.yml").getString("red.Case1.Name"));
	}

	@Test
	void aTierWithoutItemsOfItsColourIsReported() throws Exception
	{
		StandInServer server = new StandInServer(folder);
		server.config("gold", "99");
		// Only a blue item exists, so the first step at tick 8 must log the missing gold item
		// error.
		String output = server.run("join Ann op", "give Ann BOW", "Ann /case add Shooter blue", "hold Ann 1",
				"Ann /givecase 1", "Ann /givekey 1", "right Ann", "click Ann 13", "click Ann 18", "wait 8");

		assertTrue(output.contains("[CaseOpen] Error: No gold Item"), output);
	}

	@Test
	void leftClickWithACaseShowsEveryPrizeInALockedWindow() throws Exception
	{
		// The bow in slot 0 becomes red Shooter, the apple in slot 1 blue Fruit, and the case goes
		// to slot 2. Left-clicking with the case opens a 45-slot window listing blue before red,
		// and a click in that window is cancelled.
		String output = new StandInServer(folder).run("join Ann op", "give Ann BOW", "Ann /case add Shooter red",
				"give Ann APPLE", "hold Ann 1", "Ann /case add Fruit blue", "Ann /givecase 1", "hold Ann 2", "left Ann",
				"click Ann 0", "look Ann");

		assertEquals("0: APPLE x1 \"§9Fruit\"\n1: BOW x1 \"§4Shooter\"\n", listing(output, "Window \" \", 45 slots:"));
		assertTrue(output.contains("Click cancelled"), output);
	}

	@Test
	void casesAndKeysCannotBePlaced() throws Exception
	{
		// With the case in slot 0, the key in 1 and a plain chest in 2, placing the case or the
		// key is cancelled. The plain chest is placed and used up, which leaves only the case and
		// the key.
		String output = new StandInServer(folder).run("join Ann op", "Ann /givecase 1", "Ann /givekey 1", "give Ann CHEST",
				"place Ann", "hold Ann 1", "place Ann", "hold Ann 2", "place Ann", "look Ann");

		assertEquals(2, output.split("Placing cancelled", -1).length - 1, output);
		assertTrue(output.contains("Ann placed CHEST"), output);
		assertEquals("0: CHEST x1 \"§6Case\"\n1: LEVER x1 \"§6Key\"\n", listing(output, "Inventory of Ann"));
	}
}
