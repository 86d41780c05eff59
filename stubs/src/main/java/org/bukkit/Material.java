// Stand-in for the Bukkit API, not the real server: only what the Distortion plug-in calls.
package org.bukkit;

public enum Material {
    AIR, BLAZE_ROD;

    /** Null for an unknown name. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
