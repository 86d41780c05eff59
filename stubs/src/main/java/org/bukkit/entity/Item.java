// Stand-in for the Bukkit API, not the real server: an item stack lying in the world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
    private final ItemStack stack;

    public Item(ItemStack stack, Location location) {
        super("item", location);
        this.stack = stack;
    }

    public ItemStack getItemStack() {
        return stack;
    }
}
