/*
 * Handles the dalberel admin command for players who are op or hold dalberel.admin. The single
 * argument reload rereads the config and refreshes the two static settings that the click check
 * and alert broadcast read. Any other single argument gets an error, and zero or several arguments
 * get an info line.
 */
package com.dalberel.commands;

import com.dalberel.dalbeRel;
import com.dalberel.managers.MessageManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class dalbeRelCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Non-player senders such as the console get no reply, but the method still returns true.
		if (sender instanceof Player){
			Player player = (Player) sender;
			if (player.isOp() || player.hasPermission("dalberel.admin")){
				if (args.length == 1){
					if (args[0].equalsIgnoreCase("reload")){
						try {
							// The reload comes before the statics are reassigned, so they take the
							// file's current values; any exception is printed and reported to the
							// player instead of propagating.
							dalbeRel.instance.reloadConfig();
							dalbeRel.instance.saveConfig();
							dalbeRel.allowedClicksPerSecond = dalbeRel.instance.getConfig().getDouble("allowedClicksPerSecond");
							dalbeRel.canOpsListen = dalbeRel.instance.getConfig().getBoolean("canOpsListen");
							MessageManager.send(player, ChatColor.DARK_RED + "" + ChatColor.BOLD + "Configuration reloaded successfully.");
						} catch (Exception e){
							e.printStackTrace();
							MessageManager.send(player, ChatColor.DARK_RED + "" + ChatColor.BOLD + "Something went wrong, check console for details.");
						}
					} else MessageManager.send(player, ChatColor.DARK_RED + "" + ChatColor.BOLD + "Argument '" + ChatColor.YELLOW + ChatColor.BOLD + args[0] + ChatColor.DARK_RED + ChatColor.BOLD + "' was not found in syntax.");
				} else MessageManager.send(player, ChatColor.RED + "dalbeRel is running by " + ChatColor.DARK_RED + ChatColor.BOLD + "Driftmark" + ChatColor.RED + " version " + ChatColor.YELLOW + ChatColor.BOLD + "1.0" + ChatColor.RED + ".");
			} else MessageManager.send(player, ChatColor.DARK_RED + "" + ChatColor.BOLD + "You do not have permission to use this command.");
		}
		
		// Returning true in every case keeps Bukkit from printing the command's usage text.
		return true;
	}

}
