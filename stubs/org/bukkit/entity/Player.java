// Stand-in for Bukkit's Player: an online player who can have one inventory open.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	public Inventory open;

	public Player(String name, boolean op, List<String> perms) {
		super(name, op, perms);
	}

	public void openInventory(Inventory inv) {
		open = inv;
		show("opens " + inv.getTitle() + " with " + inv.getSize() + " slots");
		for (int i = 0; i < inv.getSize(); i++) {
			if (inv.getItem(i) != null) show(" slot " + i + ": " + inv.getItem(i));
		}
	}

	public void closeInventory() {
		open = null;
		show("closes the inventory");
	}
}
