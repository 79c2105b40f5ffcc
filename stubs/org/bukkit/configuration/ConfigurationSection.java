// Stand-in for Bukkit's ConfigurationSection: YAML values by dotted path, falling back to defaults.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConfigurationSection {
	private final Map<?, ?> map;
	private final ConfigurationSection defaults;

	public ConfigurationSection(Map<?, ?> map, ConfigurationSection defaults) {
		this.map = map;
		this.defaults = defaults;
	}

	private Object find(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	private Object get(String path) {
		Object value = find(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	/**
	 * Unlike Bukkit, which returns null when no section exists there, this stub always returns a
	 * section, whose map may be null.
	 */
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = find(path);
		return new ConfigurationSection(value instanceof Map ? (Map<?, ?>) value : null,
				defaults == null ? null : defaults.getConfigurationSection(path));
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object line : (List<?>) value) list.add(String.valueOf(line));
		}
		return list;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
}
