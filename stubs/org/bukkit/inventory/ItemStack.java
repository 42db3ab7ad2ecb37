// Stand-in for the Bukkit server API: a stack of items of one type id.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final int typeId;
	private final int amount;
	private short durability;

	public ItemStack(int typeId, int amount) {
		this.typeId = typeId;
		this.amount = amount;
	}

	public Material getType() {
		for (Material material : Material.values()) {
			if (material.getId() == typeId) {
				return material;
			}
		}
		return null;
	}

	public int getTypeId() {
		return typeId;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}
}
