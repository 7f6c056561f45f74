// Stand-in for the Bukkit server; its console drives the plug-in, one step a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {

	private static Bukkit server;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public static BukkitScheduler getScheduler(){
		return server.scheduler;
	}

	public static Collection<Player> getOnlinePlayers(){
		return server.players.values();
	}

	public static void main(String[] args) throws Exception {
		server = new Bukkit();
		JavaPlugin plugin = JavaPlugin.load(server, new File(args.length > 0 ? args[0] : "plugins"));
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;){
			String[] words = line.trim().split("\\s+");
			switch (words[0]){
				case "join":
					server.players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
					break;
				case "click":
					for (int i = 0; i < Integer.parseInt(words[2]); i++)
						server.pluginManager.callEvent(new PlayerInteractEvent(server.players.get(words[1]), Action.valueOf(words.length > 3 ? words[3] : "LEFT_CLICK_AIR")));
					break;
				case "tick":
					for (int i = 0; i < Integer.parseInt(words[1]); i++)
						server.scheduler.tick();
					break;
				case "cmd":
					CommandSender sender = words[1].equals("console") ? new CommandSender("console") : server.players.get(words[1]);
					plugin.getCommand(words[2]).execute(sender, Arrays.copyOfRange(words, 3, words.length));
					break;
				case "stop":
					// Only onDisable is called; Bukkit's own plugin disabling also cancels that
					// plugin's scheduled tasks, which this stub leaves running.
					plugin.onDisable();
			}
		}
	}

}
