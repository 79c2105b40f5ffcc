// Stand-in for Bukkit's CommandSender: the console, and the base of Player.
package org.bukkit.command;

import java.util.List;

import org.bukkit.Bukkit;

public class CommandSender {
	private final String name;
	private final boolean op;
	private final List<String> perms;

	public CommandSender(String name, boolean op, List<String> perms) {
		this.name = name;
		this.op = op;
		this.perms = perms;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String perm) {
		return op || perms.contains(perm);
	}

	public void sendMessage(String message) {
		show(message);
	}

	// Everything this sender is shown goes through here.
	public void show(String line) {
		Bukkit.getServer().print("[" + name + "] " + line);
	}
}
