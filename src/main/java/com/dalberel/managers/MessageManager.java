/*
 * Sends chat to one player, or broadcasts alerts to each online player holding dalberel.listen,
 * skipping operators when canOpsListen is false.
 */
package com.dalberel.managers;

import com.dalberel.dalbeRel;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class MessageManager {
	
	public static void send(Player player, String message){
		player.sendMessage(message);
	}
	
	public static void sendSilently(String message){
		for (Player player : Bukkit.getOnlinePlayers()){
			if (!dalbeRel.canOpsListen && player.isOp()) continue;
			if (player.hasPermission("dalberel.listen"))
				send(player, message);
		}
	}

}
