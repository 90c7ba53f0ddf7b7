/*
 * Bukkit plugin entry point that loads its config on enable, registers itself for join and quit
 * events, and answers a fixed set of slash commands from players. onCommand branches on the
 * command name, checks a per-command permission node, then changes the sender's game mode, world
 * time or weather, inventory, health, food, flight or chat. The join and quit handlers reread the
 * config on each event, so messages changed on disk and reloaded with sreload apply from the next
 * event on. loadConfig must run before the first join, since the handlers expect the message keys
 * to exist.
 */
package stools.spycoware.de;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {

	/**
	 * Shared loop counter for both chat-clearing branches; it holds no state between commands.
	 */
	private int times;

	@Override
	public void onEnable() {
		// Loading before registering events means the config already holds its defaults when the
		// first join handler runs.
		loadConfig();
		System.out.println(">>sTools>> enabled!");
		// Registering this instance as a listener is what makes the two @EventHandler methods
		// below receive events.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}

	@Override
	public void onDisable() {
		System.out.println("<<sTools<< disabled!");
	}

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Console and other non-player senders fall through to return true with no reply.
		if (sender instanceof Player) {
			Player p = (Player) sender;
			// Every branch up to fly runs only when the command has no arguments, so "/gmc extra"
			// does nothing; stools and sreload below run with any arguments.
			if (args.length == 0) {

				// Each branch is an independent if keyed on the command name, so at most one
				// matches per call.
				if (cmd.getName().equalsIgnoreCase("gmc")) {
					if (p.hasPermission("sTools.gmc")) {
						p.sendMessage("§aYour gamemode has been set to §eCreative§a!");
						p.setGameMode(GameMode.CREATIVE);
					} else {
						p.sendMessage("§cYou don't have enought Permissions!");
					}
				}
				if (cmd.getName().equalsIgnoreCase("gms")) {
					if (p.hasPermission("sTools.gms")) {
						p.sendMessage("§aYour gamemode has been set to §eSurvival§a!");
						p.setGameMode(GameMode.SURVIVAL);
					} else {
						p.sendMessage("§cYou don't have enought Permissions!");
					}
				}
				if (cmd.getName().equalsIgnoreCase("gma")) {
					if (p.hasPermission("sTools.gma")) {
						p.sendMessage("§aYour gamemode has been set to §eAdventure§a!");
						p.setGameMode(GameMode.ADVENTURE);
					} else {
						p.sendMessage("§cYou don't have enought Permissions!");
					}
				}
				if (cmd.getName().equalsIgnoreCase("gmspec")) {
					if (p.hasPermission("sTools.gmspec")) {
						p.sendMessage("§aYour gamemode has been set to §eSpectator§a!");
						p.setGameMode(GameMode.SPECTATOR);
					} else {
						p.sendMessage("§cYou don't have enought Permissions!");
					}
				}
				if (cmd.getName().equalsIgnoreCase("day")) {
					if (p.hasPermission("sTools.day")) {
						p.sendMessage("§aSet time to §eday§a!");
						p.getWorld().setTime(0);
					} else {
						p.sendMessage("§cYou don't have enought Permissions!");
					}
				}
				if (cmd.getName().equalsIgnoreCase("night")) {
					if (p.hasPermission("sTools.night")) {
						p.sendMessage("§aSet time to §enight§a!");
						// The message labels 13000 as night and 0 as day.
						p.getWorld().setTime(13000);
					} else {
						p.sendMessage("§cYou don't have enought Permissions!");
					}
				}
				if (cmd.getName().equalsIgnoreCase("sun")) {
					if (p.hasPermission("sTools.sun")) {
						p.sendMessage("§aWheater changed to §eSsunny§a!");
						// Both flags are cleared so thunder stops along with rain; rain sets only
						// the storm flag.
						p.getWorld().setStorm(false);
						p.getWorld().setThundering(false);
					} else {
						p.sendMessage("§cYou don't have enought Permissions!");
					}
				}
				if (cmd.getName().equalsIgnoreCase("rain")) {
					if (p.hasPermission("sTools.rain")) {
						p.sendMessage("§aWheater changed to §eSrainy§a!");
						p.getWorld().setStorm(true);
					} else {
						p.sendMessage("§cYou don't have enought Permissions!");
					}
				}
				if (cmd.getName().equalsIgnoreCase("clear")) {
					if (p.hasPermission("sTools.clear")) {
						p.sendMessage("§aYour Inventory has been §ecleared§a!");
						p.getInventory().clear();
					} else {
						p.sendMessage("§cYou don't have enought Permissions!");
					}
				}
				if (cmd.getName().equalsIgnoreCase("heal")) {
					if (p.hasPermission("sTools.heal")) {
						p.sendMessage("§aYou have been §ehealed§a!");
						// Sets health and food to a fixed 20 regardless of the current value.
						p.setHealth(20);
					} else {
						p.sendMessage("§cYou don't have enought Permissions!");
					}
				}
				if (cmd.getName().equalsIgnoreCase("feed")) {
					if (p.hasPermission("sTools.feed")) {
						p.sendMessage("§aHmmm, §eDelicious§a!");
						p.setFoodLevel(20);
					} else {
						p.sendMessage("§cYou don't have enought Permissions!");
					}
				}
				if (cmd.getName().equalsIgnoreCase("clearchatglobal")) {
					if (p.hasPermission("sTools.clearchatglobal")) {
						// One hundred empty broadcasts push earlier lines up in every player's
						// chat before the notice naming who cleared it.
						for (times = 0; times < 100; times++) {
							Bukkit.broadcastMessage("");
						}
						Bukkit.broadcastMessage("§aThe global-chat was successfully §ecleared§a by §e" + p.getName() + "§a!");
					} else {
						p.sendMessage("§cYou don't have enough permissions!");
					}
				}
				if (cmd.getName().equalsIgnoreCase("clearchat")) {
					if (p.hasPermission("sTools.clearchat")) {
						for (times = 0; times < 100; times++) {
							p.sendMessage("");
						}
						p.sendMessage("§aThe chat was successfully §ecleared§a!");
					} else {
						p.sendMessage("§cYou don't have enough permissions!");
					}
				}
				if (cmd.getName().equalsIgnoreCase("fly")) {
					if (p.hasPermission("sTools.fly")) {
						// Toggles on the current allow-flight flag; a player without sTools.fly
						// gets no reply.
						if (p.getAllowFlight()) {
							p.sendMessage("§aFlight-Mode §edisabled§a!");
							p.setAllowFlight(false);
						} else {
							p.sendMessage("§aFlight-Mode §eenabled§a!");
							p.setAllowFlight(true);
						}
					}
				}
			}
			// The help listing has no permission check, so any player can see it.
			if (cmd.getName().equalsIgnoreCase("stools")) {
				p.sendMessage("\u00a7e\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac");
				p.sendMessage("§a/gmc §eSet your gamemode to Creative!");
				p.sendMessage("§a/gms §eSet your gamemode to Survival!");
				p.sendMessage("§a/gma §eSet your gamemode to Adventure!");
				p.sendMessage("§a/gmspec §eSet your gamemode to Spectator!");
				p.sendMessage("§a/fly §eChange your flight mode!");
				p.sendMessage("§a/clear §eClears your Inventory!");
				p.sendMessage("§a/heal §eHeals you!");
				p.sendMessage("§a/feed §eFeeds you!");
				p.sendMessage("§a/clearchat §eClears the local chat!");
				p.sendMessage("§a/clearchatglobal §eClears the global chat!");
				p.sendMessage("§a/sreload §eReload the Config!");
				p.sendMessage("§a/sun §eDisable the rain!");
				p.sendMessage("§a/rain §eEnable the rain!");
				p.sendMessage("§a/day §eSet the time to day!");
				p.sendMessage("§a/night §eSet the time to night!!");
				p.sendMessage("\u00a7e\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac");
				p.playSound(p.getLocation(), Sound.NOTE_PLING, 0.2F, 1);
			}
			if (cmd.getName().equalsIgnoreCase("sreload")) {
				if (p.hasPermission("sTools.sreload")) {
					// Rereads the config from disk, which the join and quit handlers pick up on
					// their next call.
					reloadConfig();
					p.sendMessage("§aPlugin successfully §ereloaded§a!");
				} else {
					p.sendMessage("§cYou don't have enough permissions!");
				}
			}
		}
		// Returning true for every command keeps Bukkit from printing the usage text.
		return true;
	}

	// Config
	public void loadConfig() {
		// Fills keys missing from the loaded config with the defaults bundled in the plugin jar.
		getConfig().options().copyDefaults(true);
		// Writes the bundled config.yml to the data folder only when no file exists there yet.
		saveDefaultConfig();
	}

	// Join MOTD and join message
	@EventHandler
	public void PlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		// The key must be present, since replace is called straight on the returned string.
		String jmotd = getConfig().getString("JoinMOTD.message");
		// For "&aWelcome [Player]" and a player named Steve, this gives "&aWelcome Steve", and the
		// next line turns "&a" into the "§a" color code.
		jmotd = jmotd.replace("[Player]", p.getName());
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', jmotd));

		String jmsg = getConfig().getString("JoinMessage.message");
		jmsg = jmsg.replace("[Player]", p.getName());
		// Replaces the join line broadcast to everyone, while the MOTD above goes only to the
		// joining player.
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', jmsg));
	}

	// Quit Message
	@EventHandler
	public void PlayerLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();

		String qmsg = getConfig().getString("QuitMessage.message");
		qmsg = qmsg.replace("[Player]", p.getName());
		// Same placeholder and color handling as the join message, applied to the broadcast quit
		// line.
		e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', qmsg));
	}
}
