// Stand-in for the Bukkit API, not the real server: only what the Distortion plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static OfflinePlayer getOfflinePlayer(UUID id) {
        for (OfflinePlayer player : getOfflinePlayers()) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return new OfflinePlayer(null, id);
    }

    /** Every player who has joined in this run, online or not. */
    public static OfflinePlayer[] getOfflinePlayers() {
        // Bukkit also lists players saved from earlier runs, but this stub forgets them.
        List<OfflinePlayer> all = new ArrayList<>();
        for (Player player : server.players.values()) {
            all.add(new OfflinePlayer(player.getName(), player.getUniqueId()));
        }
        return all.toArray(new OfflinePlayer[0]);
    }

    public static Collection<Player> getOnlinePlayers() {
        List<Player> online = new ArrayList<>();
        for (Player player : server.players.values()) {
            if (server.world.getEntities().contains(player)) {
                online.add(player);
            }
        }
        return online;
    }
}
