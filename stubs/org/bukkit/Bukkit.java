// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public class Bukkit {

	static Server server;

	public static Player getPlayer(String name) {
		return server.players.get(name);
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.players.values();
	}
}
