/*
 * Counts each player's left clicks, in the air or on a block, into a static map that the plugin's
 * repeating task reads and clears every window. Players with the haste effect are not counted at
 * all.
 */
package com.dalberel.listeners;

import com.dalberel.managers.ListenerManager;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffectType;

public class ClickListener implements Listener {
	
	
	/**
	 * Keyed by Player; cleared after each window.
	 */
	public static HashMap<Player, Integer> playerClicks = new HashMap<Player, Integer>();
	
	public ClickListener(){
		// Constructing the listener registers it, so ListenerManager only needs to create one
		// instance.
		ListenerManager.registerListener(this);
	}
	
	@EventHandler
	public static void onPlayerInteract(PlayerInteractEvent event){
		Player player = event.getPlayer();
		if (player.hasPotionEffect(PotionEffectType.FAST_DIGGING)) return;
		if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK){
			if (!playerClicks.containsKey(player))
				playerClicks.put(player, 1);
			else
				playerClicks.put(player, playerClicks.get(player) + 1);
		}
	}

}
