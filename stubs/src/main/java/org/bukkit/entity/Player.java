// Stand-in for Bukkit's player; "op", "haste" and permissions come with it.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffectType;

public class Player extends CommandSender {

	private final List<String> traits;

	public Player(String name, List<String> traits){
		super(name);
		this.traits = traits;
	}

	public boolean isOp(){
		return traits.contains("op");
	}

	public boolean hasPermission(String permission){
		// Ops pass every check, unlike Bukkit's false-default permissions.
		return isOp() || traits.contains(permission);
	}

	public boolean hasPotionEffect(PotionEffectType type){
		return type == PotionEffectType.FAST_DIGGING && traits.contains("haste");
	}

}
