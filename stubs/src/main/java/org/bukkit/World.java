// Stand-in for the Bukkit API, not the real server: the one world, holding the online players and dropped items.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {
    private final List<Entity> entities = new ArrayList<>();

    /** The live list: the server adds and removes entities in it. */
    public List<Entity> getEntities() {
        // Bukkit hands back a new list on each call, but this one is live.
        return entities;
    }
}
