// Stand-in for Bukkit's ItemMeta: an item's display name and lore.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta implements Cloneable {
	private String name;
	private List<String> lore;

	public void setDisplayName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return name;
	}

	public boolean hasDisplayName() {
		return name != null;
	}

	/**
	 * Bukkit's setLore takes null to clear the lore; this stub throws on null.
	 */
	public void setLore(List<String> lore) {
		this.lore = new ArrayList<>(lore);
	}

	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	public String toString() {
		return "name " + name + ", lore " + lore;
	}
}
