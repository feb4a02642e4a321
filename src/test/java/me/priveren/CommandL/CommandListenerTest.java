/*
 * Runs the compiled plug-in through the stub server: each test writes config.yml, loads the
 * plug-in from the classes folder and types command lines as players. The captured console shows,
 * in order, each notice the plug-in sends to the player and then the server's blocked or ran
 * verdict for that line. So tests check both the blocking rule and whether the player was told.
 */
package me.priveren.CommandL;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.jupiter.api.Test;

class CommandListenerTest {
	private static final String NOTICE = " \u00a7cSorry this command has been disabled.\n";
	private final Server server = new Server();
	private final File config = new File("plugins/CommandL/config.yml");

	/** Writes config.yml (none when null), loads the plug-in as the server does and types the lines. */
	private String type(String yaml, String... lines) throws Exception {
		// Deleting first lets a null yaml stand for a first start.
		config.delete();
		if (yaml != null) {
			config.getParentFile().mkdirs();
			Files.write(config.toPath(), yaml.getBytes());
		}
		server.load("classes");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// The stub server and Player print to System.out, so it is captured here and restored
		// after.
		System.setOut(new PrintStream(out, true));
		for (String line : lines) {
			server.type(line);
		}
		System.setOut(console);
		return out.toString();
	}

	@Test
	void firstStartWritesDefaultConfigThatBlocksNothing() throws Exception {
		assertEquals("ran: /home\nran: /stop\n", type(null, "Steve /home", "Alex,op /stop"));
		assertTrue(config.exists());
	}

	@Test
	void userListsHoldNonOpsByFirstWordOrWholeMessage() throws Exception {
		// Worked case: "/HOME x" hits entry home by its first word regardless of case; exact entry
		// "tp a b" blocks "/tp a b" but not "/tp a".
		assertEquals("[Steve]" + NOTICE + "blocked: /HOME x\n[Steve]" + NOTICE + "blocked: /tp a b\nran: /tp a\nran: /home\n",
				type("User_Blocked_Commands: [home]\nUser_Blocked_Exact_Command: [tp a b]",
						"Steve /HOME x", "Steve /tp a b", "Steve /tp a", "Alex,op /home"));
	}

	@Test
	void opListsHoldOpsOnly() throws Exception {
		assertEquals("[Alex]" + NOTICE + "blocked: /Stop\n[Alex]" + NOTICE + "blocked: /op Bob\nran: /stop\nran: /op Bob\n",
				type("Op_Blocked_Commands: [stop]\nOp_Blocked_Exact_Command: [op Bob]",
						"Alex,op /Stop", "Alex,op /op Bob", "Steve /stop", "Steve /op Bob"));
	}

	@Test
	void permissionTierHoldsItsHoldersOnly() throws Exception {
		assertEquals("[Bob]" + NOTICE + "blocked: /FLY\n[Bob]" + NOTICE + "blocked: /gamemode 1\nran: /gamemode 1 x\nran: /fly\n",
				type("Permission_1_Block: [fly]\nPermission_1_ExactBlock: [gamemode 1]",
						"Bob,cb.Block1 /FLY", "Bob,cb.Block1 /gamemode 1", "Bob,cb.Block1 /gamemode 1 x", "Alex,op,cb.Block2 /fly"));
	}

	@Test
	void playerListsHoldTheNamedPlayerOnly() throws Exception {
		// Entries mix a bare name with name.command pairs; "steve" still matches Steve.
		assertEquals("[steve]" + NOTICE + "blocked: /WARP x\n[Steve]" + NOTICE + "blocked: /spawn now\nran: /spawn\nran: /warp\n",
				type("Player_Block: [Steve, Steve.warp]\nExact_Player_Block: [Steve, Steve.spawn now]",
						"steve /WARP x", "Steve /spawn now", "Steve /spawn", "Bob /warp"));
	}

	@Test
	void commandCancelledEarlierGetsNoNotice() throws Exception {
		// Registered before the plug-in loads and at LOWEST, so it runs ahead of the plug-in's
		// handler.
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler(priority = EventPriority.LOWEST)
			public void cancel(PlayerCommandPreprocessEvent event) {
				event.setCancelled(true);
			}
		}, null);
		assertEquals("blocked: /home\n", type("User_Blocked_Commands: [home]", "Steve /home"));
	}
}
