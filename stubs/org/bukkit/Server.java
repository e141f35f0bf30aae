// Stand-in for the Minecraft server: runs the plug-in on console lines; a player is online once named.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.server = server;
		plugin.name = (String) description.get("name");
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
			plugin.commands.put((String) name, new Command((String) name));
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			server.run(plugin, line);
		plugin.onDisable();
	}

	private void run(JavaPlugin plugin, String line) {
		if (line.startsWith("op ")) {
			players.computeIfAbsent(line.substring(3), CraftPlayer::new).op = true;
			return;
		}
		int colon = line.startsWith("/") ? -1 : line.indexOf(": ");
		CommandSender sender = colon < 0 ? console : players.computeIfAbsent(line.substring(0, colon), CraftPlayer::new);
		String text = line.substring(colon < 0 ? 0 : colon + 2);
		try {
			if (text.startsWith("/")) {
				String[] words = text.substring(1).split(" ");
				// An unknown command name gives null here and ends in the internal-error reply
				// below, where Bukkit answers with its unknown-command message.
				plugin.getCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			} else if (sender instanceof CraftPlayer) {
				PlayerChatEvent event = new PlayerChatEvent((CraftPlayer) sender, text);
				pluginManager.callEvent(event);
				if (!event.isCancelled())
					for (CraftPlayer player : players.values())
						player.sendMessage("<" + event.getPlayer().getDisplayName() + "> " + text);
			}
		} catch (Exception e) {
			sender.sendMessage("§cAn internal error occurred: " + e);
		}
	}
}
