/*
 * Runs the plugin's lifecycle and exposes the running plugin through a static instance. onEnable
 * wires up the listener and the distort command, then loads the config, the storage file and the
 * utils data. onDisable saves that data back and clears the instance.
 */
package io.github.fenmevo;

import io.github.fenmevo.commands.DistortionCommand;
import io.github.fenmevo.configuration.DistortionConfiguration;
import io.github.fenmevo.listener.DistortionListener;
import io.github.fenmevo.utils.DistortionUtils;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class Distortion extends JavaPlugin{

    private static Distortion instance;

    /**
     * The instance is set in the constructor, before onEnable, because DistortionConfiguration
     * reads getInstance in a field initializer when the class is first used.
     */
    public Distortion() {
        instance = this;
    }

    public static Distortion getInstance() {
        return instance;
    }

    public final Logger logger =
            Logger.getLogger("Minecraft");

    DistortionConfiguration configuration;
    DistortionUtils utils;

    @Override
    public void onEnable() {
        logger.info("[Distortion] Loading Configuration");
        getServer().getPluginManager().registerEvents(new DistortionListener(this), this);
        getCommand("distort").setExecutor(new DistortionCommand(this));
        // The config defaults and the storage file are set up before the utils load calls below
        // run.
        configuration = DistortionConfiguration.getInstance();
        configuration.loadConfig();
        configuration.saveDefaultStorage();
        utils = DistortionUtils.getInstance();
        utils.loadConfigValues();
        utils.loadRemovalList();
        utils.loadMessages();
    }

    @Override
    public void onDisable() {
        utils.saveRemovalList();
        utils.saveMessages();
        // The storage file is written last, after the utils save calls have run.
        configuration.saveStorage();
        logger.info("[Distortion] Unloading Data");
        instance = null;
    }
}
