// Stand-in for the Bukkit API, not the real server: only what the Distortion plug-in calls.
package org.bukkit.inventory;

public enum EquipmentSlot {
    /**
     * Bukkit adds OFF_HAND.
     */
    HAND
}
