/*
 * Blocks chat when filtering is on, the player lacks intelligentchat.chat and the message contains
 * any word under Bann in the ban list. The message is stored in main_2.links under a running index
 * and the file is saved. The original chat is cancelled, and every online player gets a clickable
 * placeholder whose command makes Commands print the stored text.
 */
package main.intelligentChat;

import java.io.IOException;

import net.minecraft.server.v1_8_R2.IChatBaseComponent;
import net.minecraft.server.v1_8_R2.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class Listeners implements Listener {
	
	private main_2 plugin;

	public Listeners(main_2 plugin) {
		this.plugin = plugin;
		// Registering here means main_2 only has to construct the object.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onChat(PlayerChatEvent e) {
		String message = e.getMessage();
		Player p = e.getPlayer();

		if (main_2.intelligentchat.contains("on")) {

			if (!p.hasPermission("intelligentchat.chat")) {
				for (String word : main_2.bannlist.getStringList("Bann")) {

					if (message.contains(word)) {
						
						// The counter lives under key "." in links, and index 1 marks the first
						// hit since the class loaded, so the stored value is read back only after
						// that. For example, the first hit stores ".1" and writes 2, and the next
						// hit reads 2.
						if (main_2.index != 1) {
							main_2.index = main_2.links.getInt(".");
						}
						
						main_2.links.set("." + main_2.index, message);
						messagereplace(p, main_2.index);
						
						main_2.index++;
						main_2.links.set(".", main_2.index);
						
						try {
							main_2.links.save(main_2.linksfile);
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						
						
						e.setCancelled(true);
						// Stopping at the first matching word stores and broadcasts each message
						// once.
						break;
					}
				}
			}
		}
	}
	
	 // Broadcasts a clickable placeholder that reveals the stored message via /intelligentchat chat
	 private void messagereplace(Player player, int i) {
		    // The display name and, in the click command, the name go inside JSON string values, so
		    // both are escaped.
		    String name = jsonEscape(player.getDisplayName());
		    IChatBaseComponent chat = IChatBaseComponent.ChatSerializer.a("{\"text\":\"§c[Chat]:§e" + name + "\",\"extra\":[{\"text\":\" §f<show> \",\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"<Klick>\"},\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/intelligentchat chat " + jsonEscape(player.getName()) + " " + i + "\"}}]}");
		    PacketPlayOutChat packet = new PacketPlayOutChat(chat);
		    for (Player all : Bukkit.getOnlinePlayers()) {
		      ((CraftPlayer)all).getHandle().playerConnection.sendPacket(packet);
		    }
		  }

	 private static String jsonEscape(String s) {
		    StringBuilder sb = new StringBuilder();
		    for (char c : s.toCharArray()) {
		      if (c == '"' || c == '\\') {
		        sb.append('\\').append(c);
		      } else if (c < 0x20) {
		        sb.append(String.format("\\u%04x", (int) c));
		      } else {
		        sb.append(c);
		      }
		    }
		    return sb.toString();
		  }
}
