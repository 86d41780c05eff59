/*
 * Keeps the plugin's config.yml defaults and a separate storage.yml file that holds the
 * RemovalList and Messages sections. loadConfig registers defaults and saves them into config.yml.
 * The storage file is copied from the plugin jar on first run, loaded lazily through getStorage,
 * and written back by saveStorage. The singleton takes the plugin from Distortion.getInstance when
 * it is built, so it must first be used after the plugin object exists.
 */
package io.github.fenmevo.configuration;

import io.github.fenmevo.Distortion;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class DistortionConfiguration {

    /**
     * The instance is created eagerly when the class first loads, and the field below is captured
     * at that moment.
     */
    private static DistortionConfiguration instance = new DistortionConfiguration();

    public static DistortionConfiguration getInstance(){
        return instance;
    }

    Distortion main = Distortion.getInstance();

    FileConfiguration storage;
    File storageFile;

    public void loadConfig(){

        // The wand messages keep & colour codes, and some contain a %player% token.
        List<String> receiveMessages = new ArrayList<>();
        List<String> repulseMessages = new ArrayList<>();

        String enabled = "Distortion.Enabled";

        String distortionItem = "Distortion.Item.Material";
        String distortionItemName = "Distortion.Item.DisplayName";
        String distortionItemDurability = "Distortion.Item.Durability";
        String itemReceiveMessage = "Distortion.Item.Receive.Messages";
        String itemRemoveRepulse = "Distortion.Item.Repulse.Messages";

        String distortTime = "Distortion.Ability.Time";
        String distortDistance = "Distortion.Ability.Distance";
        String distortDamageAmount = "Distortion.Ability.Damage.Amount";
        String distortDamageEnabled = "Distortion.Ability.Damage.Enabled";
        String distortCooldown = "Distortion.Ability.Cooldown";
        String distortRange = "Distortion.Ability.Range";

        receiveMessages.add("&6You Have Been Given The Distortion Wand %player%&6, Use Responsibly!!!");
        receiveMessages.add("&4You Have Been Given The Distortion Wand, Start Rampaging!!!");
        receiveMessages.add("&bYou Have Been Given The Distortion Wand, Have Fun!!!");
        repulseMessages.add("&4We Have Take Take The Distortion Wand, You Don't Deserve This!!!");
        repulseMessages.add("&7We Have Take Take The Distortion Wand, This Isn't The Wand Your Looking For!!!");
        repulseMessages.add("&fWe Have Take Take The Distortion Wand, Sorry For The Inconvenience!!!");
        repulseMessages.add("&6The Distortion Wand Was Taken By %player%&6, Sorry For The Inconvenience!!!");

        // addDefault alone does not write to the file; it only supplies a fallback value for keys
        // that are missing.
        main.getConfig().addDefault(enabled, true);

        main.getConfig().addDefault(distortionItem, "BLAZE_ROD");
        main.getConfig().addDefault(distortionItemName, "&1Distortion");
        main.getConfig().addDefault(distortionItemDurability, 0.0006402048655569782);

        main.getConfig().addDefault(distortTime, 6);
        main.getConfig().addDefault(distortDistance, 5);
        main.getConfig().addDefault(distortDamageAmount, 4.5);
        main.getConfig().addDefault(distortCooldown, 8);
        main.getConfig().addDefault(distortRange, 4);
        main.getConfig().addDefault(distortDamageEnabled, true);
        main.getConfig().addDefault(itemReceiveMessage, receiveMessages);
        main.getConfig().addDefault(itemRemoveRepulse, repulseMessages);

        // With copyDefaults on, saveConfig writes every missing key with its default, while values
        // already in config.yml are kept.
        main.getConfig().options().copyDefaults(true);
        main.getConfig().options().header(createDistortionHeader());
        main.getConfig().options().copyHeader(true);
        main.getConfig().options().copyDefaults(true);
        main.saveConfig();
    }

    public String createDistortionHeader(){

        return "Distortion -V1- Configuration";
    }

    /**
     * Loads on first access, so callers never see a null storage once the data folder is set.
     */
    public FileConfiguration getStorage(){
        if(storage == null){
            reloadStorage();
        }
        return storage;
    }

    public void saveStorage(){
        // Nothing is written until the storage has been loaded, and a failed write is logged, not
        // thrown.
        if(storage != null && storageFile != null){
            try{
                getStorage().save(storageFile);
            }catch(Exception ex){
                Bukkit.getServer().getLogger().info(ChatColor.DARK_PURPLE + "Storage File Could Not Be Saved " + ex);
            }
        }
    }

    public void reloadStorage(){
        if(storageFile == null){
            storageFile = new File(main.getDataFolder(), "storage.yml");
        }
        // A missing or unreadable file gives an empty configuration rather than an exception.
        storage = YamlConfiguration.loadConfiguration(storageFile);
        // Guaranteeing both sections means later readers can look up RemovalList and Messages
        // without null checks on the sections.
        if(!storage.contains("RemovalList")){
            storage.createSection("RemovalList");
        }
        if(!storage.contains("Messages")){
            storage.createSection("Messages");
        }
    }

    public void saveDefaultStorage(){
        if(storageFile == null){
            storageFile = new File(main.getDataFolder(), "storage.yml");
        }
        if(!storageFile.exists()){
            // Passing false leaves an existing file alone; the resource must be bundled in the
            // plugin jar, or saveResource throws.
            main.saveResource("storage.yml", false);
        }
    }
}
