// Stand-in for the Bukkit API, not the real server: only what the Distortion plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Entity extends CommandSender {
    Location location;

    public Entity(String name, Location location) {
        super(name);
        this.location = location;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location to) {
        location = to.clone();
        return true;
    }

    public void remove() {
        getWorld().getEntities().remove(this);
    }
}
