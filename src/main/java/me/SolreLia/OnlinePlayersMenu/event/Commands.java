/*
 * Routes the plugin's command by its first argument: reload is permission-checked and reloads the
 * config, help lists usage, any other argument is rejected, and no argument opens the menu for a
 * permitted player.
 */
package me.SolreLia.OnlinePlayersMenu.event;

import me.SolreLia.OnlinePlayersMenu.Main;
import me.SolreLia.OnlinePlayersMenu.event.menu.Menu;
import me.SolreLia.OnlinePlayersMenu.text.Messages;
import me.SolreLia.OnlinePlayersMenu.text.Permissions;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class Commands {
	Main plugin;
	ConfigurationSection config;

	Messages text;
	Permissions perm;

	public Commands(Main pl) {
		plugin = pl;
		config = plugin.getConfig();

		text = plugin.getMessages();
		perm = plugin.getPermissions();
	}

	public void CommandExecuted(CommandSender sendi, Command cmd, String label, String[] args) {
		if (args.length != 0) {
			if (args[0].equals("reload")) {
				if (perm.getReload(sendi)) {
					plugin.reload(sendi);
				} else {
					sendi.sendMessage(text.getNoPerm());
				}
			} else if (args[0].equals("help")) {
				String msg = text.color("&e&m------&r &6&lOnlinePlayersMenu &8| &7Help &e&m------");
				sendi.sendMessage(msg);
				msg = text.color(" &7- &e/" + cmd.getName() + " reload&7: Reloads the config!");
				sendi.sendMessage(msg);
				msg = text.color(" &7- &e/" + cmd.getName() + "&7: Opens online players menu!");
				sendi.sendMessage(msg);
			} else {
				String msg = text.colorPre("&cInvalid argument");
				sendi.sendMessage(msg);
			}
		} else {
			// Permission is checked before the player check, so a console without the use
			// permission gets the no-permission message rather than the player-only one.
			if (perm.getUse(sendi)) {
				if (!(sendi instanceof Player)) {
					sendi.sendMessage(text.colorPre("&fMust be a player to execute this command!"));
					return;
				}
				new Menu(plugin).onCommand(sendi);
			} else {
				sendi.sendMessage(text.getNoPerm());
			}
		}
		
	}

}
