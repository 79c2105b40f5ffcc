/*
 * Reads chat strings from the Messages section of the config and translates '&' colour codes.
 * colorPre prepends the raw prefix before translating, so codes in either part take effect.
 */
package me.SolreLia.OnlinePlayersMenu.text;

import me.SolreLia.OnlinePlayersMenu.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.ConfigurationSection;

public class Messages {

	Main plugin;
	ConfigurationSection config;
	ConfigurationSection msg;

	public Messages(Main pl) {
		plugin = pl;
		config = plugin.getConfig();
		// The section is taken once, at construction, so Main builds a new instance after a
		// reload.
		msg = config.getConfigurationSection("Messages");
	}

	public String getReload() {
		return colorPre(msg.getString("Reload"));
	}

	public String getNoPerm() {
		return colorPre(msg.getString("NoPermission"));
	}

	public String getOwnHead() {
		return colorPre(msg.getString("ClickedOwnHeadMessage"));
	}

	public String getPrefix() {
		return msg.getString("Prefix");
	}

	public String color(String str) {
		return ChatColor.translateAlternateColorCodes('&', str);
	}

	public String strip(String str) {
		return ChatColor.stripColor(str);
	}

	public String colorPre(String str) {
		return color(this.getPrefix() + str);
	}

}
