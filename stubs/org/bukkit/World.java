// Stand-in for the Bukkit server API: a world that keeps what was dropped where.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class World {
	public final Map<Location, List<ItemStack>> drops = new HashMap<>();

	/**
	 * Returns nothing here. Bukkit's dropItem returns the dropped Item.
	 */
	public void dropItem(Location location, ItemStack item) {
		drops.computeIfAbsent(location, l -> new ArrayList<>()).add(item);
	}
}
