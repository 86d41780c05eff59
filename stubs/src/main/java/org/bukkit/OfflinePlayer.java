// Stand-in for the Bukkit API, not the real server: only what the Distortion plug-in calls.
package org.bukkit;

import java.util.UUID;

public class OfflinePlayer {
    private final String name;
    private final UUID id;

    public OfflinePlayer(String name, UUID id) {
        this.name = name;
        this.id = id;
    }

    /** Null for a player never seen on this server. */
    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return id;
    }
}
