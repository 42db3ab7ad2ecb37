// Stand-in for the Bukkit server API: the event types and priorities a listener registers with.
package org.bukkit.event;

public class Event {
	public enum Type {
		PLAYER_INTERACT
	}

	public enum Priority {
		Normal
	}
}
