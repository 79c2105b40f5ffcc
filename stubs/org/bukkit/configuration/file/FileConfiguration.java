// Stand-in for Bukkit's FileConfiguration: a config.yml read with SnakeYAML over bundled defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {

	public FileConfiguration(File file, InputStream defaults) {
		super(load(file), new ConfigurationSection(new Yaml().load(defaults), null));
	}

	private static Map<?, ?> load(File file) {
		if (!file.exists()) return null;
		try (InputStream in = new FileInputStream(file)) {
			return new Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration options() {
		return this;
	}

	// Missing keys are always read from the defaults, so there is nothing more to copy.
	public FileConfiguration copyDefaults(boolean copy) {
		return this;
	}
}
