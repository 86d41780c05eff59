// Stand-in for the Bukkit API, not the real server: only what the Distortion plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public class JavaPlugin {
    private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
    private final File dataFolder = new File(Bukkit.getServer().getWorldContainer(), "plugins/" + description.getName());
    private final PluginLoader loader = new PluginLoader();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public PluginLoader getPluginLoader() {
        return loader;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** Null for a command that plugin.yml does not name. */
    public PluginCommand getCommand(String name) {
        if (description.getCommands().containsKey(name)) {
            commands.computeIfAbsent(name, key -> new PluginCommand());
        }
        return commands.get(name);
    }

    /** config.yml of the data folder, read when first asked. */
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        // Unlike Bukkit, the jar's own config.yml is not set as defaults here.
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException ex) {
            getServer().getLogger().severe("Could not save config.yml: " + ex);
        }
    }

    /** Copies the jar's resource into the data folder. */
    public void saveResource(String name, boolean replace) {
        File out = new File(dataFolder, name);
        // An existing file is kept silently here; Bukkit also keeps it but logs a warning.
        if (out.exists() && !replace) {
            return;
        }
        try (InputStream in = getClass().getResourceAsStream("/" + name)) {
            if (in == null) {
                throw new IllegalArgumentException("No resource " + name);
            }
            dataFolder.mkdirs();
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException ex) {
            // A failed copy throws here; Bukkit logs it as severe instead.
            throw new IllegalArgumentException("Cannot save resource " + name, ex);
        }
    }
}
