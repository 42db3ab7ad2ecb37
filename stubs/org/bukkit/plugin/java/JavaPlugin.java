// Stand-in for the Bukkit server API: a plug-in, set up by the server before onEnable.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.util.config.Configuration;

public abstract class JavaPlugin {
	private Server server;
	private PluginDescriptionFile description;
	private Configuration configuration;

	public void initialize(Server server, PluginDescriptionFile description, Configuration configuration) {
		this.server = server;
		this.description = description;
		this.configuration = configuration;
		configuration.load();
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Configuration getConfiguration() {
		return configuration;
	}
}
