// Stand-in for Bukkit's configuration: the values of config.yml.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;

public class FileConfiguration extends LinkedHashMap<String, Object> {

	public boolean contains(String path){
		return containsKey(path);
	}

	public void set(String path, Object value){
		// A null value keeps the key; Bukkit removes it.
		put(path, value);
	}

	public double getDouble(String path){
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(get(path));
	}

}
