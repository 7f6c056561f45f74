// Stand-in for Bukkit's chat colours and their codes.
package org.bukkit;

public class ChatColor {

	/**
	 * Plain strings here; in Bukkit these are enum constants.
	 */
	public static final String DARK_RED = "\u00a74", RED = "\u00a7c", YELLOW = "\u00a7e", BOLD = "\u00a7l";

}
