// Stand-in for the Bukkit API, not the real server: only what the Distortion plug-in calls.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player extends LivingEntity {
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean op;
    private Vector velocity;

    public Player(String name, Location location) {
        super(name, location);
    }

    /** Derived from the name, so the same in every run. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
    }

    public String getDisplayName() {
        return getName();
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean isOp() {
        return op;
    }

    /** No permission plug-in here: operators hold every node, others none. */
    public boolean hasPermission(String node) {
        return op;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Location getEyeLocation() {
        // The height is fixed here; Bukkit's eye height changes with sneaking or swimming.
        return getLocation().add(0, 1.62, 0);
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    /** The stand-in's physics: a velocity moves the player once, on the next tick. */
    public void move() {
        if (velocity != null) {
            location.add(velocity.getX(), velocity.getY(), velocity.getZ());
            velocity = null;
        }
    }
}
