/*
 * Bukkit plugin entry point that, on enable, records whether PlaceholderAPI is running, writes the
 * default config and registers the click listener. Each command goes to a fresh Commands object,
 * which reads the current Messages and Permissions through the getters. reload rebuilds those
 * helpers and the listener from the reloaded config, so later commands and clicks see the new
 * values.
 */
package me.SolreLia.OnlinePlayersMenu;

import me.SolreLia.OnlinePlayersMenu.event.Commands;
import me.SolreLia.OnlinePlayersMenu.event.player.Click;
import me.SolreLia.OnlinePlayersMenu.text.Messages;
import me.SolreLia.OnlinePlayersMenu.text.Permissions;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	FileConfiguration config;
	/**
	 * Read by Menu when it builds lore, to decide whether PlaceholderAPI placeholders are filled.
	 */
	public boolean PlaceholderAPI;

	Messages msg = new Messages(this);
	Permissions perm = new Permissions(this);
	Click ClickListen = new Click(this);

	public void onEnable() {
		registerDependencies();
		registerConfig();
		registerEvents();
	}

	private void registerDependencies() {
		PlaceholderAPI = false;
		if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
			PlaceholderAPI = true;
		}
	}

	private void registerConfig() {
		config = getConfig();
		config.options().copyDefaults(true);
		saveDefaultConfig();
	}

	public void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(this.ClickListen, this);
		pm.registerEvents(this, this);
	}

	public boolean onCommand(CommandSender sendi, Command cmd, String label, String[] args) {
		new Commands(this).CommandExecuted(sendi, cmd, label, args);
		
		// Always true, so Bukkit never prints the command's usage text.
		return true;
	}

	public Messages getMessages() {
		return msg;
	}

	public Permissions getPermissions() {
		return perm;
	}

	public void reload(CommandSender sendi) {
		reloadConfig();
		msg = new Messages(this);
		perm = new Permissions(this);
		// The old listener is removed first so that clicks are not handled twice.
		HandlerList.unregisterAll(ClickListen);
		ClickListen = new Click(this);
		registerEvents();
		sendi.sendMessage(msg.getReload());
	}

}
