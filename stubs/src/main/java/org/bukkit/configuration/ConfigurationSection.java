// Stand-in for the Bukkit API, not the real server: a tree of values under dot-separated paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    protected final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Ignores deep and returns the live key set of this level only, while Bukkit returns a new
     * set, with nested paths too when deep is true.
     */
    public Set<String> getKeys(boolean deep) {
        return values.keySet();
    }

    /** A path that ends in a dot, "A.", names the section A itself. */
    public Object get(String path) {
        return find(path);
    }

    private Object find(String path) {
        Object value = this;
        for (String key : path.split("\\.")) {
            if (!(value instanceof ConfigurationSection)) {
                return null;
            }
            value = ((ConfigurationSection) value).values.get(key);
        }
        return value;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /** A new list, empty where nothing is set. */
    public List<String> getStringList(String path) {
        List<String> strings = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                strings.add(String.valueOf(item));
            }
        }
        return strings;
    }

    /** Null removes the value; missing sections on the way are created. */
    public void set(String path, Object value) {
        int dot = path.lastIndexOf('.');
        ConfigurationSection parent = this;
        if (dot >= 0) {
            Object found = find(path.substring(0, dot));
            // Missing sections are created here even when value is null, while Bukkit creates none
            // when removing a value.
            parent = found instanceof ConfigurationSection ? (ConfigurationSection) found : createSection(path.substring(0, dot));
        }
        String key = path.substring(dot + 1);
        if (value == null) {
            parent.values.remove(key);
        } else if (value instanceof Map) {
            ConfigurationSection section = parent.createSection(key);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                section.set(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else {
            parent.values.put(key, value);
        }
    }

    public ConfigurationSection createSection(String path) {
        ConfigurationSection section = new ConfigurationSection();
        set(path, section);
        return section;
    }

    /** Sets each value of from, in its sections too, that is not set here. */
    protected void addMissing(ConfigurationSection from) {
        for (Map.Entry<String, Object> entry : from.values.entrySet()) {
            Object here = values.get(entry.getKey());
            if (entry.getValue() instanceof ConfigurationSection) {
                here = here == null ? createSection(entry.getKey()) : here;
                if (here instanceof ConfigurationSection) {
                    ((ConfigurationSection) here).addMissing((ConfigurationSection) entry.getValue());
                }
            } else if (here == null) {
                values.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /** The plain maps and lists that YAML writes. */
    protected Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            map.put(entry.getKey(), value instanceof ConfigurationSection ? ((ConfigurationSection) value).toMap() : value);
        }
        return map;
    }
}
