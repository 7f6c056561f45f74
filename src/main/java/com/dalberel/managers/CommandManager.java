/*
 * Binds the dalberel command to its executor during enable; the command must be declared in the
 * plugin description, because getCommand otherwise returns null.
 */
package com.dalberel.managers;

import com.dalberel.commands.dalbeRelCommand;
import com.dalberel.dalbeRel;

import org.bukkit.command.CommandExecutor;

public class CommandManager {
	
	public static void registerAll(){
		registerCommand("dalberel", new dalbeRelCommand());
	}
	
	public static void registerCommand(String command, CommandExecutor commandExecutor){
		dalbeRel.instance.getCommand(command).setExecutor(commandExecutor);
	}

}
