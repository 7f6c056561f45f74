package com.dalberel.managers;

import com.dalberel.dalbeRel;
import com.dalberel.listeners.ClickListener;

import org.bukkit.event.Listener;

public class ListenerManager {
	
	public static void registerAll(){
		// The ClickListener constructor registers itself, so nothing needs to be kept.
		new ClickListener();
	}
	
	public static void registerListener(Listener listener){
		// Requires dalbeRel.instance to be set, so this must only run after onEnable has
		// assigned it.
		dalbeRel.instance.getServer().getPluginManager().registerEvents(listener, dalbeRel.instance);
	}

}
