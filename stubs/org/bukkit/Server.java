// Stand-in for the Minecraft server: loads the plugin on the classpath, holds the online players
// and runs typed lines. It is also the start: its main joins the players that its arguments name.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final List<Player> players = new ArrayList<>();
	private final PluginManager manager = new PluginManager();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final CommandSender console = new CommandSender("console", true, null);
	public final List<String> log = new ArrayList<>();
	// The plugin.yml of the plugin being loaded.
	public Map<String, Object> description;

	/**
	 * Arguments: --placeholderapi enables a plugin named PlaceholderAPI first; NAME, NAME:op or
	 * NAME:PERM,PERM join a player.
	 */
	public static Server start(File folder, String... args) throws ReflectiveOperationException {
		Server server = new Server(folder);
		for (String arg : args) {
			if (arg.equals("--placeholderapi")) {
				server.manager.enabled.add("PlaceholderAPI");
				continue;
			}
			String[] part = arg.split(":", 2);
			List<String> perms = part.length > 1 ? Arrays.asList(part[1].split(",")) : new ArrayList<String>();
			server.players.add(new Player(part[0], perms.contains("op"), perms));
		}
		server.enable();
		return server;
	}

	public static void main(String[] args) throws Exception {
		Server server = start(new File("."), args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.run(line);
			} catch (Exception e) {
				server.print("error: " + e);
			}
		}
	}

	private Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	private void enable() throws ReflectiveOperationException {
		description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, plugin);
		}
		plugin.onEnable();
		manager.enabled.add((String) description.get("name"));
	}

	/**
	 * A typed line: "NAME /command args" or "console /command args" runs a command, "NAME click SLOT"
	 * clicks a slot of the inventory that the player has open.
	 */
	public void run(String line) throws IllegalAccessException {
		String[] word = line.split(" ", 3);
		CommandSender sendi = word[0].equals("console") ? console : getPlayer(word[0]);
		if (!word[1].equals("click")) {
			dispatchCommand(sendi, line.substring(word[0].length() + 2));
			return;
		}
		Player player = (Player) sendi;
		InventoryClickEvent e = new InventoryClickEvent(player.open, player, Integer.parseInt(word[2]));
		manager.callEvent(e);
		player.show("click on slot " + word[2] + (e.isCancelled() ? " was cancelled" : " went through"));
	}

	public void print(String line) {
		log.add(line);
		System.out.println(line);
	}

	public File getWorldContainer() {
		return folder;
	}

	public PluginManager getPluginManager() {
		return manager;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return players;
	}

	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equals(name)) return player;
		}
		return null;
	}

	public Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public boolean dispatchCommand(CommandSender sendi, String line) {
		print(sendi.getName() + " runs /" + line);
		String[] args = line.split(" ");
		JavaPlugin plugin = commands.get(args[0]);
		if (plugin == null) {
			sendi.sendMessage("Unknown command: /" + args[0]);
			return false;
		}
		plugin.onCommand(sendi, new Command(args[0]), args[0], Arrays.copyOfRange(args, 1, args.length));
		return true;
	}
}
