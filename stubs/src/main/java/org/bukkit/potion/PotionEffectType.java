// Stand-in for Bukkit's potion effects: Haste only.
package org.bukkit.potion;

public enum PotionEffectType {

	FAST_DIGGING

}
