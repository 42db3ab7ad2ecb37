// Stand-in for the Bukkit server API: a player and the item in hand.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Player {
	private final ItemStack itemInHand;

	public Player(ItemStack itemInHand) {
		this.itemInHand = itemInHand;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}
}
