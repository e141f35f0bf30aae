// Stand-in for CraftBukkit's player; an op has every permission.
package org.bukkit.craftbukkit.v1_8_R2.entity;

import net.minecraft.server.v1_8_R2.EntityPlayer;

import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

	private final String name;
	public boolean op;

	public CraftPlayer(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		// Permission name ignored; Bukkit also weighs each permission's default.
		return op;
	}

	public EntityPlayer getHandle() {
		return new EntityPlayer(this);
	}
}
