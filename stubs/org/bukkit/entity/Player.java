// Stand-in for Bukkit's player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

	String getName();

	String getDisplayName();
}
