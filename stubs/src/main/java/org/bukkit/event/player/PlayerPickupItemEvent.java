// Stand-in for the Bukkit API, not the real server: only what the Distortion plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Item;

public class PlayerPickupItemEvent {
    private final Item item;
    private boolean cancelled;

    public PlayerPickupItemEvent(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
