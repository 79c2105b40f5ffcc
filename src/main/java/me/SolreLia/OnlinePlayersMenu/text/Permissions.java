/*
 * Checks the plugin's use and reload permissions for a sender. Each public check stores the sender
 * in a field first, because perm reads it from there.
 */
package me.SolreLia.OnlinePlayersMenu.text;

import me.SolreLia.OnlinePlayersMenu.Main;

import org.bukkit.command.CommandSender;

public class Permissions {

	Main plugin;
	CommandSender sendi;

	public Permissions(Main pl) {
		plugin = pl;
	}

	public boolean getUse(CommandSender sendi) {
		this.sendi = sendi;

		if (perm("onlineplayersmenu.use")) {
			return true;
		}

		return false;

	}

	public boolean getReload(CommandSender sendi) {
		this.sendi = sendi;

		if (perm("onlineplayersmenu.reload")) {
			return true;
		}

		return false;

	}

	private boolean perm(String str) {
		return sendi.hasPermission(str);
	}

}
