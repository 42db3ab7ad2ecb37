// Stand-in for the Bukkit server API: keeps the registered listeners and hands each event to them.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<Event.Type, List<PlayerListener>> listeners = new EnumMap<>(Event.Type.class);

	/**
	 * Priority and plugin are ignored here, unlike Bukkit, which orders listeners by priority.
	 */
	public void registerEvent(Event.Type type, PlayerListener listener, Event.Priority priority, JavaPlugin plugin) {
		listeners.computeIfAbsent(type, t -> new ArrayList<>()).add(listener);
	}

	public void callEvent(PlayerInteractEvent event) {
		for (PlayerListener listener : listeners.getOrDefault(Event.Type.PLAYER_INTERACT, List.of())) {
			listener.onPlayerInteract(event);
		}
	}
}
