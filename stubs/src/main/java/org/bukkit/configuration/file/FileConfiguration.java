// Stand-in for the Bukkit API, not the real server: a configuration with defaults, saved as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
    private final ConfigurationSection defaults = new ConfigurationSection();
    private final Options options = new Options();

    public class Options {
        private boolean copyDefaults;
        private String header;

        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }

        public Options header(String value) {
            header = value;
            return this;
        }

        /**
         * In this stub copyHeader ignores its argument, unlike Bukkit, where it sets whether the
         * header is copied from the defaults.
         */
        public Options copyHeader(boolean value) {
            return this;
        }
    }

    public Options options() {
        return options;
    }

    public void addDefault(String path, Object value) {
        defaults.set(path, value);
    }

    /** A value set here, else its default. */
    @Override
    public Object get(String path) {
        Object value = super.get(path);
        return value != null ? value : defaults.get(path);
    }

    public void save(File file) throws IOException {
        if (options.copyDefaults) {
            addMissing(defaults);
        }
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer out = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
            if (options.header != null) {
                out.write("# " + options.header.replace("\n", "\n# ") + "\n\n");
            }
            new Yaml(dumper).dump(toMap(), out);
        }
    }
}
