// Stand-in for the Bukkit server API: what a plug-in overrides to hear players.
package org.bukkit.event.player;

public class PlayerListener {
	public void onPlayerInteract(PlayerInteractEvent event) {
	}
}
