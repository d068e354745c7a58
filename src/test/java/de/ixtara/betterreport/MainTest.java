/*
 * Drives the report plugin through the simulated Server: each test gets a new server and three
 * players, sends report commands and menu clicks, and compares each player's collected chat with
 * colour codes stripped.
 */
package de.ixtara.betterreport;

import static org.junit.jupiter.api.Assertions.*;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class MainTest {

	private static final String[] CATEGORIES = {"Movementcheats", "Combatcheats", "Chatabuse", "Griefing", "Other"};

	private final Server server = new Server();
	private final Player alice = server.join("Alice", "betterreport.create");
	private final Player mod = server.join("Mod", "betterreport.show");
	private final Player guest = server.join("Guest");

	/**
	 * Declares throws Exception because the field initialisers create a Server, whose constructor
	 * throws.
	 */
	MainTest() throws Exception {
	}

	private static String text(Player p) {
		return ChatColor.stripColor(String.join("|", p.getMessages()));
	}

	private static Inventory top(Player p) {
		return p.getOpenInventory().getTopInventory();
	}

	@Test
	void infoAndHelpAnswerTheSender() {
		server.dispatchCommand(alice, "report INFO");
		server.dispatchCommand(alice, "report Help");
		assertEquals("[BetterReport]  This plugin was developed by Jordan Sample.|HELP:\n/report info - Show the name of the developer.\n/report [username] - Create a report.", text(alice));
	}

	@Test
	void clickTellsPlayersWithShowAndConfirms() throws Exception {
		Inventory own = top(alice);
		for(int slot = 0; slot < 5; slot++) {
			mod.getMessages().clear();
			alice.getMessages().clear();
			server.dispatchCommand(alice, "report Bob");
			// Slot N shows category N, e.g. slot 2 shows Chatabuse.
			assertEquals(CATEGORIES[slot], ChatColor.stripColor(top(alice).getContents()[slot].getItemMeta().getDisplayName()));
			assertTrue(server.click(alice, slot).isCancelled());
			// Alice holds only betterreport.create, so the report line reaches Mod and her own
			// chat holds just the confirmation.
			assertEquals("[BetterReport] Alice has reported Bob for " + CATEGORIES[slot] + ".", text(mod));
			assertEquals("[BetterReport] You have successful create a report.", text(alice));
			// The click closes the menu, so the top inventory is Alice's own again.
			assertSame(own, top(alice));
		}
		assertEquals("", text(guest));
	}

	@Test
	void nothingWithoutPermissionOrOneArgument() throws Exception {
		StringBuilder console = new StringBuilder();
		server.dispatchCommand(guest, "report Bob");
		server.dispatchCommand(alice, "report");
		server.dispatchCommand(alice, "report Bob Eve");
		// A lambda serves as a non-player sender; it gets no reply, even for info.
		server.dispatchCommand(console::append, "report info");
		server.click(alice, 0);
		server.click(guest, 0);
		assertEquals("", console + text(alice) + text(guest) + text(mod));
	}

	@Test
	void onlyItemsInTheMenuMakeReports() throws Exception {
		// With no menu open, the click stays uncancelled.
		assertFalse(server.click(alice, 0).isCancelled());
		server.dispatchCommand(alice, "report Bob");
		top(alice).setItem(4, null);
		// An emptied menu slot is still cancelled but yields no report.
		assertTrue(server.click(alice, 4).isCancelled());
		assertEquals("", text(mod) + text(alice));
	}

}
