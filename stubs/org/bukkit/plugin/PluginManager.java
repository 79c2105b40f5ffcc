// Stand-in for Bukkit's PluginManager: the enabled plugins' names and the registered event handlers.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public final Set<String> enabled = new HashSet<>();
	public final Map<Listener, List<Method>> handlers = new LinkedHashMap<>();

	public boolean isPluginEnabled(String name) {
		return enabled.contains(name);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		List<Method> methods = new ArrayList<>();
		// The plugin argument is ignored, and only public methods are found, whereas Bukkit also
		// registers non-public declared handlers.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) methods.add(method);
		}
		handlers.put(listener, methods);
	}

	// A copy is walked, since a handler may reload the plugin and so change the handlers.
	public void callEvent(Object event) throws IllegalAccessException {
		for (Map.Entry<Listener, List<Method>> handler : new ArrayList<>(handlers.entrySet())) {
			for (Method method : handler.getValue()) {
				if (!method.getParameterTypes()[0].isInstance(event)) continue;
				try {
					method.invoke(handler.getKey(), event);
				} catch (InvocationTargetException e) {
					Bukkit.getServer().print("Could not pass event to " + handler.getKey() + ": " + e.getCause());
				}
			}
		}
	}
}
