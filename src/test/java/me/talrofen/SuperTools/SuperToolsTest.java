/*
 * Runs the SuperTools plug-in through org.bukkit.Server and checks what it logs and the one-line
 * report Server.click gives for each click. Before every test the plugins folder is wiped and a
 * handler on the Minecraft logger starts collecting messages into logged. After the test the
 * handler is removed. start writes an optional config.yml and then enables a new server.
 */
package me.talrofen.SuperTools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Each test starts SuperTools as the stand-in server does, in target/ (surefire's working directory).
public class SuperToolsTest {
	/**
	 * Tier and tool names are joined as TIER_TOOL in upper case, so Gold and HOE give GOLD_HOE;
	 * each pair must name a Material constant, or Material.valueOf in click throws.
	 */
	private static final String[] TIERS = {"Wood", "Stone", "Iron", "Gold", "Diamond"};
	private static final String[] TOOLS = {"PICKAXE", "SWORD", "SPADE", "HOE", "AXE"};
	/**
	 * This path is relative to the working directory. It must match the folder Server.enablePlugin
	 * builds from plugin.yml's name, or the plug-in won't read what start writes here.
	 */
	private static final Path CONFIG = Path.of("plugins/SuperTools/config.yml");
	private final List<String> logged = new ArrayList<>();
	private final Handler handler = new Handler() {
		public void publish(LogRecord record) {
			logged.add(record.getMessage());
		}

		public void flush() {
		}

		public void close() {
		}
	};

	@Before
	public void freshFolder() throws Exception {
		if (new File("plugins").exists()) {
			try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
				// Reverse order puts the deepest paths first, so each directory is already empty
				// when its own delete runs.
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		// The logger is shared by all tests, so removeHandler takes this handler off again;
		// otherwise earlier tests' handlers would stay attached.
		Logger.getLogger("Minecraft").addHandler(handler);
	}

	@After
	public void removeHandler() {
		Logger.getLogger("Minecraft").removeHandler(handler);
	}

	private Server start(String config) throws Exception {
		// With null nothing is written, and after freshFolder no config.yml exists, so the plug-in
		// starts from its own defaults.
		if (config != null) {
			Files.createDirectories(CONFIG.getParent());
			Files.writeString(CONFIG, config);
		}
		Server server = new Server();
		server.enablePlugin();
		return server;
	}

	/** Sets option prefix + tier for every tier: true for the one given, false for the others. */
	private static String onlyTier(String prefix, String tier) {
		StringBuilder config = new StringBuilder();
		for (String each : TIERS) {
			// onlyTier("Instabreak", "Iron") gives five lines, from InstabreakWoodTools: false to
			// InstabreakDiamondTools: false, with only InstabreakIronTools: true.
			config.append(prefix).append(each).append("Tools: ").append(each.equals(tier)).append('\n');
		}
		return config.toString();
	}

	@Test
	public void enableWritesTheConfigOnceAndRunsWithWhatItSays() throws Exception {
		Server server = start(null);
		assertTrue(logged.contains("[SuperTools] SuperTools version 1.0 has been enabled!"));
		assertTrue(logged.contains("[SuperTools] The config was made!"));
		String written = Files.readString(CONFIG);
		assertEquals(11, written.lines().filter(line -> line.matches("\\w+: false")).count());
		assertEquals("block 1, dropped nothing, durability 0", server.click("LEFT_CLICK_BLOCK WOOD_PICKAXE 1"));

		// The second start finds the file already there and must leave it unchanged.
		Server restarted = start(null);
		assertEquals(written, Files.readString(CONFIG));
		assertEquals("block 1, dropped nothing, durability 0", restarted.click("LEFT_CLICK_BLOCK WOOD_PICKAXE 1"));
	}

	@Test
	public void disableLogs() throws Exception {
		Server server = new Server();
		server.enablePlugin().onDisable();
		assertTrue(logged.contains("[SuperTools] SuperTools has been disabled!"));
	}

	@Test
	public void instabreakBreaksOnALeftClickWithTheToolsOfTiersThatAreOn() throws Exception {
		for (String on : TIERS) {
			Server server = start(onlyTier("Instabreak", on) + "BlockDrops: false\n");
			for (String tier : TIERS) {
				for (String tool : TOOLS) {
					String material = tier.toUpperCase() + "_" + tool;
					// Only the block id is checked: an on tier turns block 4 into 0, and the
					// others leave it at 4.
					int expected = tier.equals(on) ? 0 : 4;
					assertTrue(material + " with " + on + " on",
							server.click("LEFT_CLICK_BLOCK " + material + " 4").startsWith("block " + expected + ","));
				}
			}
			assertTrue(server.click("RIGHT_CLICK_BLOCK " + on.toUpperCase() + "_PICKAXE 4").startsWith("block 4,"));
		}
	}

	@Test
	public void blockDropsDropOneOfTheBrokenBlockWhereItStood() throws Exception {
		// No Instabreak keys are written, so breaking here rests on the plug-in's defaults;
		// "dropped 12 x1" means one item of the block's own id, found at the block's location.
		assertTrue(start("BlockDrops: true\n").click("LEFT_CLICK_BLOCK DIAMOND_SPADE 12").startsWith("block 0, dropped 12 x1,"));
		assertTrue(start("BlockDrops: false\n").click("LEFT_CLICK_BLOCK DIAMOND_SPADE 12").startsWith("block 0, dropped nothing,"));
	}

	@Test
	public void invincibleToolsLoseAHundredDurabilityOnEveryClickOfTiersThatAreOn() throws Exception {
		for (String on : TIERS) {
			Server server = start(onlyTier("Invincible", on));
			for (String tier : TIERS) {
				for (String tool : TOOLS) {
					String material = tier.toUpperCase() + "_" + tool;
					// Each click uses a fresh tool at durability 0, so -100 is the effect of that
					// one click alone.
					String durability = tier.equals(on) ? "-100" : "0";
					assertEquals(material + " with " + on + " on",
							"no block, durability " + durability, server.click("RIGHT_CLICK_AIR " + material));
				}
			}
			assertTrue(server.click("RIGHT_CLICK_BLOCK " + on.toUpperCase() + "_HOE 4").endsWith("durability -100"));
		}
	}
}
