// Stand-in for Bukkit.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	public String name;
	public boolean op;
	public World world;
	public List<String> messages = new ArrayList<>();
	public GameMode mode = GameMode.SURVIVAL;
	public double health = 20;
	public int food = 20;
	public boolean flight;
	public Sound sound;
	public PlayerInventory inventory = new PlayerInventory();

	public Player(String name, boolean op, World world) {
		this.name = name;
		this.op = op;
		this.world = world;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(name + " < " + message);
	}

	public String getName() {
		return name;
	}

	/**
	 * Grants every permission to ops and none to others, whereas Bukkit checks each node.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void setGameMode(GameMode mode) {
		this.mode = mode;
	}

	public World getWorld() {
		return world;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * No range check here; Bukkit rejects health outside zero to the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public void setFoodLevel(int food) {
		this.food = food;
	}

	public boolean getAllowFlight() {
		return flight;
	}

	public void setAllowFlight(boolean flight) {
		this.flight = flight;
	}

	public Location getLocation() {
		return new Location();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		this.sound = sound;
	}

	public String toString() {
		return name + ": " + mode + ", health " + health + ", food " + food + ", flight " + flight + ", items " + inventory.items + ", sound " + sound;
	}
}
