// Stand-in for Bukkit.
package org.bukkit;

import org.bukkit.entity.Player;

public class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static int broadcastMessage(String message) {
		// Sends to all players without Bukkit's broadcast permission check.
		for (Player p : server.players.values()) {
			p.sendMessage(message);
		}
		return server.players.size();
	}
}
