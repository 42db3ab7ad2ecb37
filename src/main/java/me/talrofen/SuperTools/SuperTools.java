/*
 * Sets up the plugin when it is enabled. It registers the interact listener, takes the plugin
 * configuration, and makes sure plugins/SuperTools/config.yml exists, filling a new file with
 * every option set to false and then reloading it. The listener reads this same config object
 * through its static plugin reference, so config has to be assigned before it can serve any
 * lookups.
 */
package me.talrofen.SuperTools;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.config.Configuration;

public class SuperTools extends JavaPlugin {
	/**
	 * This is built while the plugin object itself is being constructed, so it receives this
	 * instance before onEnable runs. The listener stores it statically and reads config from it on
	 * every event.
	 */
	private final SuperToolsPlayerListener playerListener = new SuperToolsPlayerListener(this);
	public Configuration config;
 	public static SuperTools plugin;
 	/**
 	 * This is a relative path, so it resolves against the server process's working directory. The
 	 * static cfg below is built from it once, when the class loads.
 	 */
 	public static String plugindir = "plugins/SuperTools/";
 	public final Logger logger = Logger.getLogger("Minecraft");
 	public static File cfg = new File(plugindir + "config.yml");

 	@Override
 	public void onDisable() {
 		logger.info("[SuperTools] SuperTools has been disabled!");
 	}

 	@Override
 	public void onEnable() {
 		PluginManager pm = getServer().getPluginManager();
 		pm.registerEvent(Event.Type.PLAYER_INTERACT, playerListener, Event.Priority.Normal, this);
 		PluginDescriptionFile pdfFile = this.getDescription();
 		config = this.getConfiguration();
 		logger.info("[SuperTools] SuperTools version " + pdfFile.getVersion() + " has been enabled!");
 		// mkdir creates only the last directory level, and its result is ignored. If the directory
 		// is still missing, createNewFile below throws and the catch logs the failure.
 		new File(plugindir).mkdir();
 		if (!cfg.exists()) {
 			try {
 				cfg.createNewFile();
 				// The file was just created empty, so writing in append mode produces exactly the
 				// default text. The load call then re-reads the file, so config picks up those
 				// false values.
 				writeConfig();
 				config.load();
 				logger.info("[SuperTools] The config was made!");
 			} catch (IOException e) {
 				logger.info("[SuperTools] Error making the config!");
 				e.printStackTrace();
 			}
 		}
 	}
 	
 	public void writeConfig(){
 		try {
 			// The FileWriter opens in append mode. Calling this on a file that already has content
 			// would add a second copy of every key instead of replacing the existing ones.
 			BufferedWriter writer = new BufferedWriter(new FileWriter(cfg, true));
 			writer.write("#INSTABREAK OPTIONS"); writer.newLine(); writer.newLine();
 				writer.write("#InstabreakWoodTools"); writer.newLine();
 				writer.write("InstabreakWoodTools: false"); writer.newLine();
 				writer.write("#InstabreakStoneTools"); writer.newLine();
 				writer.write("InstabreakStoneTools: false"); writer.newLine();
 				writer.write("#InstabreakIronTools"); writer.newLine();
 				writer.write("InstabreakIronTools: false"); writer.newLine();
 				writer.write("#InstabreakGoldTools"); writer.newLine();
 				writer.write("InstabreakGoldTools: false"); writer.newLine(); 
 				writer.write("#InstabreakDiamondTools"); writer.newLine();
 				writer.write("InstabreakDiamondTools: false"); writer.newLine();
 				writer.write("#-----------------------------"); writer.newLine();
 			writer.write("#INVINCIBLE TOOLS OPTIONS"); writer.newLine(); writer.newLine();
				writer.write("#InvincibleWoodTools"); writer.newLine();
				writer.write("InvincibleWoodTools: false"); writer.newLine();
				writer.write("#InvincibleStoneTools"); writer.newLine();
				writer.write("InvincibleStoneTools: false"); writer.newLine();
				writer.write("#InvincibleIronTools"); writer.newLine();
 				writer.write("InvincibleIronTools: false"); writer.newLine();
				writer.write("#InvincibleGoldTools"); writer.newLine();
				writer.write("InvincibleGoldTools: false"); writer.newLine();
				writer.write("#InvincibleDiamondTools"); writer.newLine();
 				writer.write("InvincibleDiamondTools: false"); writer.newLine();
 				writer.write("#-----------------------------"); writer.newLine();
 			writer.write("#OTHER OPTIONS"); writer.newLine(); writer.newLine();
				writer.write("#BlockDrops"); writer.newLine();
 				writer.write("BlockDrops: false"); writer.newLine();
 			writer.flush();
 			writer.close();
 		} catch (IOException e) {
 			logger.info("[SuperTools] Cannot make the CFG File!");
 		}
 	}
}
