// Stand-in for Bukkit's JavaPlugin: knows its data folder and config.yml, as a loaded plugin does.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	// Set before the subclass's fields are built, from the plugin.yml that the server is loading.
	private final File configFile = new File(getServer().getWorldContainer(), "plugins/" + getServer().description.get("name") + "/config.yml");
	private FileConfiguration config;

	public Server getServer() {
		return Bukkit.getServer();
	}

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration(configFile, getClass().getResourceAsStream("/config.yml"));
	}

	public void saveDefaultConfig() {
		if (configFile.exists()) return;
		configFile.getParentFile().mkdirs();
		try {
			Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sendi, Command cmd, String label, String[] args) {
		return false;
	}
}
