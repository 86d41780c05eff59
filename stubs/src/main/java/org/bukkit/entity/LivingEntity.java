// Stand-in for the Bukkit API, not the real server: only what the Distortion plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {
    private double health = 20;

    public LivingEntity(String name, Location location) {
        super(name, location);
    }

    public double getHealth() {
        return health;
    }

    /**
     * Source ignored here.
     */
    public void damage(double amount, Entity source) {
        health = Math.max(0, health - amount);
    }
}
