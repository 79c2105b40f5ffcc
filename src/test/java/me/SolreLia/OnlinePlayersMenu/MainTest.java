package me.SolreLia.OnlinePlayersMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each test starts the stand-in server as the start does, with this plugin on the classpath.
 */
public class MainTest {

	/**
	 * A fresh folder per test means a config.yml saved by one test never reaches another, though
	 * it does survive restarts within the same test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Server server;

	void start(String... args) throws Exception {
		// Each call builds a new Server, which replaces Bukkit's static server, so earlier players
		// vanish while files in the folder stay.
		server = Server.start(folder.getRoot(), args);
	}

	// Starts with alice (an operator) and count - 1 more players.
	void startWith(int count) throws Exception {
		String[] names = new String[count];
		// The op flag makes hasPermission true for every permission, so alice can open the menu.
		names[0] = "alice:op";
		for (int i = 1; i < count; i++) names[i] = "p" + i;
		start(names);
	}

	// What the server prints for a typed line, colours stripped.
	List<String> run(String line) throws Exception {
		// Marks where the log ends, so subList keeps only this line's output; server.log itself
		// keeps the colour codes.
		int from = server.log.size();
		server.run(line);
		return server.log.subList(from, server.log.size()).stream().map(ChatColor::stripColor).collect(Collectors.toList());
	}

	Path config() {
		return new File(folder.getRoot(), "plugins/OnlinePlayersMenu/config.yml").toPath();
	}

	@Test
	public void commands() throws Exception {
		// alice joins with no permissions, and bob with only the reload one.
		start("alice", "bob:onlineplayersmenu.reload");
		assertTrue(Files.exists(config()));

		assertEquals(Arrays.asList("alice runs /onlineplayersmenu help",
				"[alice] ------ OnlinePlayersMenu | Help ------",
				"[alice]  - /onlineplayersmenu reload: Reloads the config!",
				"[alice]  - /onlineplayersmenu: Opens online players menu!"), run("alice /onlineplayersmenu help"));
		// Index 0 of each result is the "runs" echo, so get(1) is the plugin's first reply.
		assertEquals("[alice] [OnlinePlayersMenu] Invalid argument", run("alice /onlineplayersmenu open").get(1));

		String yml = new String(Files.readAllBytes(config()), StandardCharsets.UTF_8);
		// Editing the file on disk and seeing the new text after reload proves reload reads the
		// file again.
		Files.write(config(), yml.replace("Config reloaded!", "Read again!").getBytes(StandardCharsets.UTF_8));
		assertEquals("[bob] [OnlinePlayersMenu] Read again!", run("bob /onlineplayersmenu reload").get(1));
		assertEquals("[alice] [OnlinePlayersMenu] You do not have permission!", run("alice /onlineplayersmenu reload").get(1));

		assertEquals("[console] [OnlinePlayersMenu] Must be a player to execute this command!", run("console /onlineplayersmenu").get(1));
		assertEquals("[alice] [OnlinePlayersMenu] You do not have permission!", run("alice /onlineplayersmenu").get(1));
	}

	@Test
	public void menuSizes() throws Exception {
		start("alice:op", "bob", "carol");
		assertEquals(Arrays.asList("alice runs /onlineplayersmenu",
				"[alice] opens Online Players with 9 slots",
				"[alice]  slot 0: SKULL_ITEM:3, name alice, lore [Click to run /tp alice], owner alice",
				"[alice]  slot 1: SKULL_ITEM:3, name bob, lore [Click to run /tp bob], owner bob",
				"[alice]  slot 2: SKULL_ITEM:3, name carol, lore [Click to run /tp carol], owner carol"), run("alice /onlineplayersmenu"));
		// The colours of Menu.Title and Menu.ColorCode
		assertTrue(server.log.contains("[alice]  slot 1: SKULL_ITEM:3, name \u00a7ebob, lore [\u00a77Click to run \u00a7f/tp bob], owner bob"));
		assertTrue(server.log.contains("[alice] opens \u00a76Online Players with 9 slots"));

		startWith(10);
		// The sizes traced here are 3 players to 9 slots and 10 players to 18 slots.
		assertEquals("[alice] opens Online Players with 18 slots", run("alice /onlineplayersmenu").get(1));

		startWith(40);
		List<String> shown = run("alice /onlineplayersmenu");
		assertEquals("[alice] opens Online Players with 45 slots", shown.get(1));
		// 42 lines are 2 header lines plus 40 heads, so no extra item appears at 40 players.
		assertEquals(42, shown.size());

		startWith(50);
		shown = run("alice /onlineplayersmenu");
		assertEquals("[alice] opens Online Players with 54 slots", shown.get(1));
		// Index 47 skips the 2 header lines and slots 0 to 44, so slot 45 holds the Next Page
		// paper at 50 players.
		assertTrue(shown.get(47).startsWith("[alice]  slot 45: PAPER:0, name Next Page"));
		assertEquals(Arrays.asList("[alice] Coming Soon!", "[alice] click on slot 45 was cancelled"), run("alice click 45"));

		startWith(55);
		shown = run("alice /onlineplayersmenu");
		assertEquals("[alice] opens Online Players with 54 slots", shown.get(1));
		// 56 lines are 2 header lines plus 54 items, so every slot is filled once more players are
		// online than fit.
		assertEquals(56, shown.size());
	}

	@Test
	public void clicks() throws Exception {
		start("alice:op", "bob", "carol");
		run("alice /onlineplayersmenu");
		// There is no /tp in the stub, so dispatch fails; the cancel line comes last because the
		// server prints it after all handlers run.
		assertEquals(Arrays.asList("alice runs /tp bob", "[alice] Unknown command: /tp",
				"[alice] closes the inventory", "[alice] click on slot 1 was cancelled"), run("alice click 1"));

		run("alice /onlineplayersmenu");
		assertEquals(Arrays.asList("[alice] [OnlinePlayersMenu] That is your own head, alice! (/tp alice)",
				"[alice] click on slot 0 was cancelled"), run("alice click 0"));
		// An empty slot inside the menu is still cancelled.
		assertEquals(Arrays.asList("[alice] click on slot 7 was cancelled"), run("alice click 7"));

		// A plain chest opened directly is left alone by the listener.
		server.getPlayer("alice").openInventory(server.createInventory(null, 9, "Chest"));
		assertEquals(Arrays.asList("[alice] click on slot 0 went through"), run("alice click 0"));
	}

	@Test
	public void placeholderApi() throws Exception {
		// Written before start so saveDefaultConfig keeps it; keys other than Lore fall back to
		// the bundled defaults.
		config().toFile().getParentFile().mkdirs();
		Files.write(config(), "Menu:\n  Lore: ['%player_name%']\n".getBytes(StandardCharsets.UTF_8));
		start("--placeholderapi", "alice:op", "bob");
		List<String> shown = run("alice /onlineplayersmenu");
		assertEquals("[alice]  slot 0: SKULL_ITEM:3, name alice, lore [alice], owner alice", shown.get(2));
		assertEquals("[alice]  slot 1: SKULL_ITEM:3, name bob, lore [bob], owner bob", shown.get(3));

		// Without the flag the placeholder stays literal, and this restart reuses the config
		// written above.
		start("alice:op", "bob");
		assertEquals("[alice]  slot 1: SKULL_ITEM:3, name bob, lore [%player_name%], owner bob", run("alice /onlineplayersmenu").get(3));
	}
}
