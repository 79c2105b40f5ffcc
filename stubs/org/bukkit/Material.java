// Stand-in for Bukkit's Material: the two materials the plugin uses.
package org.bukkit;

public enum Material {
	SKULL_ITEM, PAPER
}
