// Stand-in for the Bukkit API, not the real server: tasks run as the server's ticks pass, 20 to a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private static class Task {
        Runnable run;
        long due;
        long period;
    }

    private final Map<Integer, Task> tasks = new TreeMap<>();
    private long now;
    private int lastId;

    /** A delay under one tick runs on the next tick. */
    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        return scheduleSyncRepeatingTask(plugin, task, delay, 0);
    }

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable run, long delay, long period) {
        Task task = new Task();
        task.run = run;
        task.due = now + Math.max(1, delay);
        // Period 0 runs once here; Bukkit repeats it every tick.
        task.period = period;
        tasks.put(++lastId, task);
        return lastId;
    }

    public void cancelTask(int id) {
        tasks.remove(id);
    }

    /** One tick: runs each task that is due, and prints what one throws. */
    public void tick() {
        now++;
        for (Integer id : new ArrayList<>(tasks.keySet())) {
            Task task = tasks.get(id);
            if (task == null || task.due > now) {
                continue;
            }
            if (task.period > 0) {
                task.due += task.period;
            } else {
                tasks.remove(id);
            }
            try {
                task.run.run();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }
    }
}
