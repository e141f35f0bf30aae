// Stand-in for Bukkit's plug-in base class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {

	public Server server;
	public String name;
	public final Map<String, Command> commands = new HashMap<String, Command>();
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	public void reloadConfig() {
		// Unlike Bukkit, no defaults are taken from the jar's bundled config.yml.
		config = YamlConfiguration.loadConfiguration(new File("plugins/" + name, "config.yml"));
	}

	public void saveConfig() {
		try {
			getConfig().save(new File("plugins/" + name, "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
