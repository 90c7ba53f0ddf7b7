// Stand-in for a Bukkit server, and the start.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public World world = new World();
	public Map<String, Player> players = new LinkedHashMap<>();
	public JavaPlugin plugin;
	PluginManager pluginManager = new PluginManager();
	Map<String, Object> description;

	/**
	 * Unlike a Bukkit server, this loads only the plugin whose main class /plugin.yml names,
	 * enables it at once and makes this instance the one Bukkit.getServer returns.
	 */
	public Server(File plugins) throws Exception {
		Bukkit.server = this;
		description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.dataFolder = new File(plugins, (String) description.get("name"));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player join(String name, boolean op) throws Exception {
		Player p = new Player(name, op, world);
		players.put(name, p);
		PlayerJoinEvent e = new PlayerJoinEvent(p, "\u00a7e" + name + " joined the game");
		pluginManager.callEvent(e);
		Bukkit.broadcastMessage(e.getJoinMessage());
		return p;
	}

	public void quit(String name) throws Exception {
		PlayerQuitEvent e = new PlayerQuitEvent(players.remove(name), "\u00a7e" + name + " left the game");
		pluginManager.callEvent(e);
		Bukkit.broadcastMessage(e.getQuitMessage());
	}

	public void dispatch(CommandSender sender, String label, String... args) {
		if (((Map<?, ?>) description.get("commands")).containsKey(label)) {
			if (!plugin.onCommand(sender, new Command(label), label, args)) {
				sender.sendMessage("/" + label);
			}
		} else {
			sender.sendMessage("Unknown command.");
		}
	}

	/**
	 * A console driver with no Bukkit counterpart: each line gives a player name, then /command,
	 * join [op], give item or quit.
	 */
	public static void main(String[] args) throws Exception {
		Server s = new Server(new File("plugins"));
		CommandSender console = m -> System.out.println("console < " + m);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().trim().split(" +");
			if (w.length < 2) {
				continue;
			}
			Player p = s.players.get(w[0]);
			if (w[1].startsWith("/")) {
				s.dispatch(w[0].equals("console") ? console : p, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
			} else if (w[1].equals("join")) {
				p = s.join(w[0], w.length > 2 && w[2].equals("op"));
			} else if (w[1].equals("give")) {
				p.getInventory().items.add(w[2]);
			} else if (w[1].equals("quit")) {
				s.quit(w[0]);
			}
			System.out.println("world: " + s.world + (p == null ? "" : "; " + p));
		}
		s.plugin.onDisable();
	}
}
