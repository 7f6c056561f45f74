/*
 * On enable, this registers the click listener and the admin command, starts a repeating task and
 * loads two settings into public statics. Every 25 ticks the task turns each online player's
 * counted left clicks into a per-second rate. It broadcasts an alert through MessageManager when
 * that rate reaches the limit, then empties the shared click map so each window counts from zero.
 */
package com.dalberel;

import com.dalberel.listeners.ClickListener;
import com.dalberel.managers.CommandManager;
import com.dalberel.managers.ListenerManager;
import com.dalberel.managers.MessageManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class dalbeRel extends JavaPlugin {
	
	public static dalbeRel instance;
	/**
	 * These defaults match the values written into the config when its keys are missing.
	 */
	public static boolean canOpsListen = true;
	public static double allowedClicksPerSecond = 20.0;
	
	public void onEnable(){
		instance = this;
		ListenerManager.registerAll();
		CommandManager.registerAll();
		runTask();
		instance.saveConfig();
		// Missing keys are filled with the same defaults, saved and read back, so the statics hold
		// the file's values once enabling finishes.
		if (!instance.getConfig().contains("canOpsListen"))
			instance.getConfig().set("canOpsListen", true);
		if (!instance.getConfig().contains("allowedClicksPerSecond"))
			instance.getConfig().set("allowedClicksPerSecond", 20.0);
		instance.saveConfig();
		allowedClicksPerSecond = instance.getConfig().getDouble("allowedClicksPerSecond");
		canOpsListen = instance.getConfig().getBoolean("canOpsListen");
	}
	
	public void onDisable(){
		Bukkit.getScheduler().cancelTasks(this);
	}
	
	public static void runTask(){
		Bukkit.getScheduler().scheduleSyncRepeatingTask(instance, new Runnable(){
			public void run(){
				for (Player player : Bukkit.getOnlinePlayers()){
					double clicksPerSecond = 0.0;
					if (ClickListener.playerClicks.containsKey(player)){
						int totalClicks = ClickListener.playerClicks.get(player);
						// the task runs every 25 ticks, which is 1.25 seconds
						clicksPerSecond = totalClicks / 1.25;
						String outputClicksPerSecond = String.valueOf(clicksPerSecond);
						// The display text is cut to four characters, so 101.6 prints as "101.".
						if (outputClicksPerSecond.length() > 4)
							outputClicksPerSecond = outputClicksPerSecond.substring(0, 4);
						if (clicksPerSecond >= allowedClicksPerSecond)
							MessageManager.sendSilently(ChatColor.DARK_RED + "" + ChatColor.BOLD + player.getName() + ChatColor.RED + " is potentially using an auto-clicker as they are averaging at " + ChatColor.YELLOW + ChatColor.BOLD + outputClicksPerSecond + ChatColor.RED + " click(s) per second.");
					}
				}
				// Clearing after the loop also drops counts for players who went offline during
				// the window.
				ClickListener.playerClicks.clear();
			}
		}, 0L, 25L);
	}
	
}
