// Stand-in for the Bukkit server: loads the plug-in named by plugin.yml, enables it,
// hands it a player's clicks typed on standard input, one a line, and disables it at their end.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.config.Configuration;

/**
 * Unlike Bukkit, where Server is an interface the running server implements, this is a concrete
 * class that loads one plug-in itself and plays typed clicks to it.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public JavaPlugin enablePlugin() throws Exception {
		new File("plugins").mkdir();
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		File config = new File("plugins/" + description.getName(), "config.yml");
		plugin.initialize(this, description, new Configuration(config));
		plugin.onEnable();
		return plugin;
	}

	/** Plays one typed click, ACTION TOOL [BLOCK_ID], with a fresh tool, and tells what came of it. */
	public String click(String line) {
		String[] words = line.trim().split("\\s+");
		ItemStack tool = new ItemStack(Material.valueOf(words[1]).getId(), 1);
		Block block = words.length > 2 ? new Block(world, Integer.parseInt(words[2])) : null;
		pluginManager.callEvent(new PlayerInteractEvent(new Player(tool), Action.valueOf(words[0]), block));
		if (block == null) {
			return "no block, durability " + tool.getDurability();
		}
		List<ItemStack> drops = world.drops.getOrDefault(block.getLocation(), List.of());
		String dropped = drops.isEmpty() ? "nothing" : drops.stream()
				.map(item -> item.getTypeId() + " x" + item.getAmount()).collect(Collectors.joining(", "));
		return "block " + block.getTypeId() + ", dropped " + dropped + ", durability " + tool.getDurability();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.enablePlugin();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			if (!line.isBlank()) {
				System.out.println(server.click(line));
			}
		}
		plugin.onDisable();
	}
}
