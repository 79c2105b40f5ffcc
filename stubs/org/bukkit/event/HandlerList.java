// Stand-in for Bukkit's HandlerList: takes a listener's handlers out of the PluginManager.
package org.bukkit.event;

import org.bukkit.Bukkit;

public class HandlerList {

	public static void unregisterAll(Listener listener) {
		Bukkit.getPluginManager().handlers.remove(listener);
	}
}
