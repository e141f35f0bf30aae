/*
 * Handles /intelligentchat. With one argument, a sender holding Intelligentchat.toggle can switch
 * filtering through the shared main_2.intelligentchat list, or reload the ban list and config.
 * With three arguments beginning with chat, it prints the message stored in main_2.links under the
 * given index, which is the command the placeholder's click runs.
 */
package main.intelligentChat;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;

public class Commands implements CommandExecutor {

	String prefix = "§4[IntelligentChat]§r ";

	private main_2 plugin;
	
	public Commands(main_2 main) {
		this.plugin = main;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (cmd.getName().equals("intelligentchat")) {
			if (args.length == 1) {

				if (sender.hasPermission("Intelligentchat.toggle")) {
					if (args[0].equalsIgnoreCase("on")) {

						if (main_2.intelligentchat.contains("off")) {
							main_2.intelligentchat.remove("off");
						}

						sender.sendMessage(prefix + "activated!");
						main_2.intelligentchat.add("on");

					} else if (args[0].equalsIgnoreCase("off")) {

						// The off branch loops because "on" can be in the list several times, once
						// per /on or config start, and any single copy keeps Listeners filtering.
						while (main_2.intelligentchat.contains("on")) {
							main_2.intelligentchat.remove("on");
						}

						main_2.intelligentchat.add("off");
						sender.sendMessage(prefix
								+ "You deactivated IntelligentChat §ctemporary§f!");
						sender.sendMessage(prefix
								+ "To deactivate it forever go to the §cConfig§f!");

					} else if (args[0].equalsIgnoreCase("reload")) {
						// Failures are only printed to the console, and the sender then gets no
						// reply.
						try {
							main_2.bannlist.load(main_2.bannlistfile);
							plugin.reloadConfig();
							sender.sendMessage(prefix
									+ "Bannlist was sucessfully §creloaded§f!");
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						} catch (InvalidConfigurationException e) {
							e.printStackTrace();
						}
					} else {
						sender.sendMessage(prefix
								+ "§cUsage: /intelligentchat [on|off|reload]");
					}
				}

			} else if (args.length == 3) {
				
				// The nine-digit cap keeps Integer.parseInt from overflowing; for example "123"
				// gives key ".123", the path Listeners stored that message under.
				if (args[0].equalsIgnoreCase("chat") && args[2].matches("\\d{1,9}")) {
					
					Bukkit.getPlayer(args[1]);
					// args[2] must be the numeric index that Listeners puts into the click
					// command; other input is ignored.
					int i = Integer.parseInt(args[2]);
					String link = main_2.links.getString("." + i);
					
					sender.sendMessage("§c[Chat]§r" + link);
				}
			}else {
				sender.sendMessage(prefix
						+ "§cUsage: /intelligentchat [on|off|reload]");
			}
		}
		return true;
	}
}
