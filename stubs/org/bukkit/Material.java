// Stand-in for the Bukkit server API: the tools SuperTools knows, with their Minecraft item ids.
package org.bukkit;

/**
 * Only tools here. Bukkit's Material lists every block and item.
 */
public enum Material {
	IRON_SPADE(256), IRON_PICKAXE(257), IRON_AXE(258), IRON_SWORD(267),
	WOOD_SWORD(268), WOOD_SPADE(269), WOOD_PICKAXE(270), WOOD_AXE(271),
	STONE_SWORD(272), STONE_SPADE(273), STONE_PICKAXE(274), STONE_AXE(275),
	DIAMOND_SWORD(276), DIAMOND_SPADE(277), DIAMOND_PICKAXE(278), DIAMOND_AXE(279),
	GOLD_SWORD(283), GOLD_SPADE(284), GOLD_PICKAXE(285), GOLD_AXE(286),
	WOOD_HOE(290), STONE_HOE(291), IRON_HOE(292), DIAMOND_HOE(293), GOLD_HOE(294);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
