/*
 * Applies two effects to configured tool tiers whenever a player interacts. Left-clicking a block
 * removes it instantly, optionally dropping one item of that block's type. A held tool also has
 * 100 subtracted from its durability value. Each event passes through five instabreak groups and
 * then five invincible groups, each gated by its own config key. Within a group, the held item is
 * compared against that tier's pickaxe, sword, spade, hoe and axe, so at most one branch fires per
 * group. Settings are read from the plugin's config on every event, so the listener depends on
 * SuperTools having assigned config in onEnable.
 */
package me.talrofen.SuperTools;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.inventory.ItemStack;

public class SuperToolsPlayerListener extends PlayerListener {
	/**
	 * This field is static, so it holds whichever SuperTools instance most recently constructed a
	 * listener. Every handler call reaches the config through it.
	 */
	public static SuperTools plugin;

 	public SuperToolsPlayerListener(SuperTools instance) {
 		plugin = instance;
 	}

 	@Override
 	public void onPlayerInteract(PlayerInteractEvent event) {
 		final Player player = event.getPlayer();
 		final Block block = event.getClickedBlock();
 		// clicks into the air carry no block
 		final int ID = block == null ? 0 : block.getTypeId();
 		// These two early returns skip every later group, including the invincible ones, so no
 		// tool is touched without a player and a held item.
 		if (player == null) {
 			return;
 		} else if (player.getItemInHand() == null) {
 			return;
 		} else if (plugin.config.getBoolean("InstabreakWoodTools", true)){
 			if (player.getItemInHand().getType() == Material.WOOD_PICKAXE) {
 				// Only LEFT_CLICK_BLOCK removes the block. Right clicks and clicks into the air
 				// fall through here and reach only the invincible groups.
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					// Setting type id 0 turns the block into air without the normal breaking path.
 					// The only item produced is the optional drop below.
 					event.getClickedBlock().setTypeId(0);
 					// BlockDrops is re-read on each hit. The dropped stack always has amount 1 and
 					// the original type id, built with the two-argument ItemStack constructor, so
 					// no data value from the block is carried over.
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			} if (player.getItemInHand().getType() == Material.WOOD_SWORD) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			} if (player.getItemInHand().getType() == Material.WOOD_SPADE) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			} if (player.getItemInHand().getType() == Material.WOOD_HOE) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			} if (player.getItemInHand().getType() == Material.WOOD_AXE) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			}
 		} if (plugin.config.getBoolean("InstabreakStoneTools", true)){
 			// The comparisons use exact Material equality, so only these five stone tool types
 			// qualify. Any other held item passes through the group without effect.
 			if (player.getItemInHand().getType() == Material.STONE_PICKAXE) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			} if (player.getItemInHand().getType() == Material.STONE_SWORD) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			} if (player.getItemInHand().getType() == Material.STONE_SPADE) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			} if (player.getItemInHand().getType() == Material.STONE_HOE) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			} if (player.getItemInHand().getType() == Material.STONE_AXE) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			}
 		} if (plugin.config.getBoolean("InstabreakIronTools", true)){
 			// Each group re-reads its key from the plugin's in-memory config on every event;
 			// nothing is cached in the listener itself.
 			if (player.getItemInHand().getType() == Material.IRON_PICKAXE) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			} if (player.getItemInHand().getType() == Material.IRON_SWORD) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			} if (player.getItemInHand().getType() == Material.IRON_SPADE) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			} if (player.getItemInHand().getType() == Material.IRON_HOE) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			} if (player.getItemInHand().getType() == Material.IRON_AXE) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			}
 		} if  (plugin.config.getBoolean("InstabreakGoldTools", true)){
 			// getItemInHand is called again for each comparison instead of being held in a local.
 			// Every test therefore reads whatever the player is holding at that moment.
 			if (player.getItemInHand().getType() == Material.GOLD_PICKAXE) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			} if (player.getItemInHand().getType() == Material.GOLD_SWORD) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			} if (player.getItemInHand().getType() == Material.GOLD_SPADE) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			} if (player.getItemInHand().getType() == Material.GOLD_HOE) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			} if (player.getItemInHand().getType() == Material.GOLD_AXE) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			}
 		} if  (plugin.config.getBoolean("InstabreakDiamondTools", true)) {
 			// This is the last instabreak group. After it, the invincible groups still check the
 			// same held item, even if a block was just removed.
 			if (player.getItemInHand().getType() == Material.DIAMOND_PICKAXE) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			} if (player.getItemInHand().getType() == Material.DIAMOND_SWORD) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			} if (player.getItemInHand().getType() == Material.DIAMOND_SPADE) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			} if (player.getItemInHand().getType() == Material.DIAMOND_HOE) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			} if (player.getItemInHand().getType() == Material.DIAMOND_AXE) {
 				if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
 					event.getClickedBlock().setTypeId(0);
 					if (plugin.config.getBoolean("BlockDrops", true)){
 						block.getWorld().dropItem(block.getLocation(), new ItemStack(ID, 1));
 					}
 				}
 			}
 		} if (plugin.config.getBoolean("InvincibleWoodTools", true)){
 			if (player.getItemInHand().getType() == Material.WOOD_PICKAXE) {
 				// getDurability returns a short. Subtracting 100 promotes it to int, and the cast
 				// brings it back to short. For example, 30 becomes -70, and each later event
 				// lowers it by another 100. Once the value drops below -32668, the cast wraps
 				// around: -32700 becomes 32736.
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			} if (player.getItemInHand().getType() == Material.WOOD_SWORD) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			} if (player.getItemInHand().getType() == Material.WOOD_SPADE) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			} if (player.getItemInHand().getType() == Material.WOOD_HOE) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			} if (player.getItemInHand().getType() == Material.WOOD_AXE) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			}
 		} if (plugin.config.getBoolean("InvincibleStoneTools", true)) {
 			if (player.getItemInHand().getType() == Material.STONE_PICKAXE) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			} if (player.getItemInHand().getType() == Material.STONE_SWORD) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			} if (player.getItemInHand().getType() == Material.STONE_SPADE) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			} if (player.getItemInHand().getType() == Material.STONE_HOE) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			} if (player.getItemInHand().getType() == Material.STONE_AXE) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			}
 		} if (plugin.config.getBoolean("InvincibleIronTools", true)) {
 			if (player.getItemInHand().getType() == Material.IRON_PICKAXE) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			} if (player.getItemInHand().getType() == Material.IRON_SWORD) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			} if (player.getItemInHand().getType() == Material.IRON_SPADE) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			} if (player.getItemInHand().getType() == Material.IRON_HOE) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			} if (player.getItemInHand().getType() == Material.IRON_AXE) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			}
 		} if (plugin.config.getBoolean("InvincibleGoldTools", true)) {
 			if (player.getItemInHand().getType() == Material.GOLD_PICKAXE) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			} if (player.getItemInHand().getType() == Material.GOLD_SWORD) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			} if (player.getItemInHand().getType() == Material.GOLD_SPADE) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			} if (player.getItemInHand().getType() == Material.GOLD_HOE) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			} if (player.getItemInHand().getType() == Material.GOLD_AXE) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			}
 		} if (plugin.config.getBoolean("InvincibleDiamondTools", true)) {
 			if (player.getItemInHand().getType() == Material.DIAMOND_PICKAXE) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			} if (player.getItemInHand().getType() == Material.DIAMOND_SWORD) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			} if (player.getItemInHand().getType() == Material.DIAMOND_SPADE) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			} if (player.getItemInHand().getType() == Material.DIAMOND_HOE) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			} if (player.getItemInHand().getType() == Material.DIAMOND_AXE) {
 				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()-100));
 			}
 		}
 	}
}
