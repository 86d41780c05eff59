// Stand-in for the Bukkit API, not the real server: only what the Distortion plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** Empty where the file is missing or unreadable, as a server does. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                // Bad YAML throws here; Bukkit logs it and loads nothing.
                Object data = new Yaml().load(in);
                if (data instanceof Map) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                        config.set(String.valueOf(entry.getKey()), entry.getValue());
                    }
                }
            } catch (IOException ex) {
                System.err.println("Cannot load " + file + ": " + ex);
            }
        }
        return config;
    }
}
