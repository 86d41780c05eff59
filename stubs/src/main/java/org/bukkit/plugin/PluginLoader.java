// Stand-in for the Bukkit API, not the real server: only what the Distortion plug-in calls.
package org.bukkit.plugin;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginLoader {

    public void enablePlugin(JavaPlugin plugin) {
        plugin.onEnable();
    }

    /** The plug-in's listeners are unregistered first. */
    public void disablePlugin(JavaPlugin plugin) {
        // Bukkit calls onDisable first.
        Bukkit.getServer().getPluginManager().unregisterEvents(plugin);
        plugin.onDisable();
    }
}
