/*
 * Entry point of the plugin. The static links and ban list configurations load from
 * plugins/IntelligentChat when the class loads and are shared with Commands and Listeners, and
 * intelligentchat holds the on/off flags that both read. onEnable sets up the config, registers
 * the listener and command, then ensures both files exist and the ban list has a Bann entry.
 */
package main.intelligentChat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class main_2 extends JavaPlugin {
	
	
	public static File linksfile = new File("plugins/IntelligentChat", "links.yml");
	public static File bannlistfile = new File("plugins/IntelligentChat", "Bannlist.yml");
	public static FileConfiguration links = YamlConfiguration.loadConfiguration(linksfile);
	public static FileConfiguration bannlist = YamlConfiguration.loadConfiguration(bannlistfile);
	public static ArrayList <String> intelligentchat = new ArrayList<String>();
	
	List<String> list = new ArrayList<String>();
	
	public static HashMap <String, String> messages = new HashMap<String, String>();
	
	String prefix = "§4[IntelligentChat]§r ";

	public static int index = 1;

	public void onEnable() {
		
		try {
		    MetricsLite metrics = new MetricsLite(this);
		    metrics.start();
		} catch (IOException e) {
		}
		
		// initConfig runs before the listener is registered, so the config's "on" flag is in place
		// before any chat is handled.
		initConfig();
		
		registerListener();
		registerCommands();
		
		if (!linksfile.exists()) {
		
			try {
				links.save(linksfile);
				System.out.println(prefix + "Chat file reseted.");
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		/** 
		 *  Bannlist
		 */
		
		if (!bannlistfile.exists()) {
			
			try {
				bannlistfile.createNewFile();
				System.out.println(prefix + "The blacklist was created!");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Seeding happens only when Bann is absent, so an edited word list is left untouched.
		if (!bannlist.contains("Bann")) {
			
			list.add("<in this format type the blocked chat words>");
			list.add("...");
			bannlist.set("Bann", list);
			
			try {
				bannlist.save(bannlistfile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void initConfig() {
		reloadConfig();
		
		getConfig().options().header("IntelligentChat Config");
		getConfig().addDefault("IntelligentChat", true);
		
		// copyDefaults writes the default into the saved file, so a missing IntelligentChat key
		// reads as true.
		getConfig().options().copyDefaults(true);
		
		saveConfig();
		
		if (getConfig().getBoolean("IntelligentChat"))
		intelligentchat.add("on");
	}

	public void onDisable() {
		
		// Deleting links.yml means stored messages and the counter are not kept on disk across
		// restarts.
		linksfile.delete();
	}
	
	private void registerCommands() {
		getCommand("intelligentchat").setExecutor(new Commands(this));
	}
	
	private void registerListener() {
		new Listeners(this);
	}
}
