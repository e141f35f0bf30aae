// Stand-in for the usage-statistics client: no statistics server is here, so it sends nothing.
package main.intelligentChat;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class MetricsLite {

	public MetricsLite(JavaPlugin plugin) throws IOException {
	}

	public void start() {
	}
}
