// Stand-in for Bukkit's scheduler, run on the server's ticks.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final Map<Runnable, long[]> tasks = new LinkedHashMap<Runnable, long[]>();
	private final Map<Runnable, JavaPlugin> owners = new LinkedHashMap<Runnable, JavaPlugin>();
	private long tick;

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period){
		// Scheduling the same Runnable twice keeps one entry; Bukkit would create two tasks.
		tasks.put(task, new long[]{tick + Math.max(delay, 1), period});
		owners.put(task, plugin);
	}

	public void cancelTasks(JavaPlugin plugin){
		tasks.keySet().removeIf(task -> owners.get(task) == plugin);
	}

	public void tick(){
		tick++;
		for (Map.Entry<Runnable, long[]> task : tasks.entrySet())
			if (task.getValue()[0] == tick){
				task.getValue()[0] += task.getValue()[1];
				task.getKey().run();
			}
	}

}
