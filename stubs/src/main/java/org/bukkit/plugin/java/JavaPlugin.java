// Stand-in for Bukkit's plug-in base, loaded as plugin.yml says.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private Bukkit server;
	private File configFile;
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private FileConfiguration config;

	public abstract void onEnable();

	public abstract void onDisable();

	public static JavaPlugin load(Bukkit server, File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.server = server;
		plugin.configFile = new File(new File(pluginsFolder, (String) description.get("name")), "config.yml");
		for (String name : ((Map<String, Object>) description.get("commands")).keySet())
			plugin.commands.put(name, new Command(name));
		return plugin;
	}

	public Bukkit getServer(){
		return server;
	}

	public Command getCommand(String name){
		return commands.get(name);
	}

	public FileConfiguration getConfig(){
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig(){
		// No defaults from a bundled config.yml are attached here, as Bukkit's reloadConfig does.
		config = new FileConfiguration();
		try (Reader in = new FileReader(configFile)){
			// Malformed YAML throws out of here; Bukkit's loader logs it and keeps an empty
			// configuration.
			Map<String, Object> values = new Yaml().load(in);
			if (values != null) config.putAll(values);
		} catch (IOException e){
			// no readable config.yml: it starts empty
		}
	}

	public void saveConfig(){
		String text = new Yaml().dumpAsMap(getConfig());
		configFile.getParentFile().mkdirs();
		try (Writer out = new FileWriter(configFile)){
			out.write(text);
		} catch (IOException e){
			e.printStackTrace();
		}
	}

}
