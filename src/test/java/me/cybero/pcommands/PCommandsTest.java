/*
 * Drives the plugin end to end through the stub server and matches what it prints. start sends
 * standard output into a buffer, loads the plugin with its config under a temporary folder and
 * makes Steve an op. play feeds lines to the stub and returns all output so far, not just the new
 * part. saved loads the plugin afresh from disk, which also replaces the plugin the stub
 * dispatches to, so tests call it only after their lines.
 */
package me.cybero.pcommands;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PCommandsTest {
	/**
	 * Steve's give, binding "say hi %player%" to be run by the console; the step test shows
	 * %player% becomes the name of the player who steps.
	 */
	static final String GIVE = "/pcommands give true say hi %player%";
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Main plugin;
	Player steve;

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out));
		plugin = (Main) Server.load(plugins.getRoot());
		steve = new Player("Steve", true);
	}

	// console lines as the start takes them; returns all printed
	String play(String... lines) throws Exception {
		for(String line : lines) {
			Server.run(steve, line);
		}
		return out.toString();
	}

	// the plate at 1 64 2 as a new load reads it
	String saved() throws Exception {
		// The key has the form world/x/y/z with no dots, so the dot-split path lookup reads it as
		// one top-level key.
		return Server.load(plugins.getRoot()).getConfig().getString("world/1/64/2");
	}

	@Test
	public void help() throws Exception {
		assertTrue(play("/pcommands").matches("(?s).*] /pcommands give .*] /pcommands info .*] /pcommands - .*"));
	}

	@Test
	public void give() throws Exception {
		assertTrue(play(GIVE).contains("bound command: say hi %player%"));
		ItemStack plate = steve.getInventory().getItemInHand();
		// Placed By stays ----- on the item, while info after placing shows Steve.
		assertTrue((plate.getType() + " " + plate.getItemMeta().getDisplayName() + " " + plate.getItemMeta().getLore()).matches(
				"STONE_PLATE Pressure Commands Plate \\[ByConsole: true, Command: say hi %player%, Time: \\d+, Creator: Steve, Placed By: -----]"));
	}

	@Test
	public void place() throws Exception {
		assertTrue(play(GIVE, "place 1 64 2").contains("Success: You have placed"));
		assertTrue(saved().matches("\\{command=say hi %player%, placer=Steve, time=\\d+, creator=Steve, byconsole=true}"));
	}

	@Test
	public void step() throws Exception {
		// The second give's plate is the one held, so it is placed at 3 64 3, and its false makes
		// Steve run it. The trailing \s+ makes these two lines the last output.
		assertTrue(play(GIVE, "place 1 64 2", "/pcommands give false /me waves", "place 3 64 3", "step 1 64 2", "step 3 64 3")
				.matches("(?s).*CONSOLE issued server command: /say hi Steve\\s+Steve issued server command: /me waves\\s+"));
	}

	@Test
	public void info() throws Exception {
		// look sets the block that info reads through getTargetBlock.
		assertTrue(play(GIVE, "place 1 64 2", "look 1 64 2", "/pcommands info").matches("(?s).*\\[1, 64, 2].*Command: say hi %player%"
				+ "\\s.*ByConsole: true.*Time: .* GMT.*Creator: Steve.*Placed By: Steve.*"));
	}

	@Test
	public void breakPlate() throws Exception {
		assertTrue(play(GIVE, "place 1 64 2", "break 1 64 2").contains("Success: You have broken"));
		assertNull(saved());
	}

	@Test
	public void restart() throws Exception {
		play(GIVE, "place 1 64 2");
		plugin.onDisable();
		// The fresh load replaces the plugin the stub dispatches to, so the plate stepped on below
		// comes from the config file.
		Server.load(plugins.getRoot());
		assertTrue(play("step 1 64 2", "look 1 64 2", "/pcommands info").matches("(?s).*/say hi Steve.*Command: say hi %player%.*"));
	}

	@Test
	public void locationKeys() {
		Location loc = plugin.stringToLoc("world/1/-64/2");
		assertEquals("1 -64 2", loc.getBlockX() + " " + loc.getBlockY() + " " + loc.getBlockZ());
		assertEquals("world/1/-64/2", plugin.locToString(loc));
	}

	@Test
	public void refusals() throws Exception {
		new Player("Alex", false).chat("/pcommands");
		// pcommands without a slash is the console's. The order Alex, CONSOLE, Steve holds because
		// the buffer still has Alex's earlier line.
		assertTrue(play("pcommands", "/pcommands foo").matches("(?s)\\[Alex] .*Error: You do not have the correct permission.*"
				+ "\\[CONSOLE] You are unable to execute this command\\s+\\[Steve] .*Error: Unable to parse command.*"));
	}

	@Test
	public void nothingWithoutAPlate() throws Exception {
		// the short give gives nothing, so the plate without a name is placed
		steve.getInventory().addItem(new ItemStack(Material.STONE_PLATE, 1));
		String said = play("/pcommands give true", "place 1 64 2", "step 1 64 2", "look 1 64 2", "/pcommands info", "break 1 64 2");
		assertNull(saved());
		assertFalse(said.contains("Success") || said.contains("issued"));
		assertTrue(said.contains("Error: Unable to locate command for target pressure plate"));
	}
}
