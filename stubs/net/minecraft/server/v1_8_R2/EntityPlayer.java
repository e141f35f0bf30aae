// Stand-in for the server's player entity: its connection shows chat packets to the player.
package net.minecraft.server.v1_8_R2;

import org.bukkit.entity.Player;

public class EntityPlayer {

	public final PlayerConnection playerConnection;

	public EntityPlayer(Player player) {
		playerConnection = packet -> player.sendMessage(packet.component.toString());
	}

	public interface PlayerConnection {

		void sendPacket(PacketPlayOutChat packet);
	}
}
