// Stand-in for the Bukkit API, not the real server: only what the Distortion plug-in calls.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    final Material type;
    final int amount;
    private short durability;
    private String displayName;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    /** A copy: changes stick only once given back to setItemMeta. */
    public ItemMeta getItemMeta() {
        // Never null here; Bukkit gives null for AIR.
        ItemMeta meta = new ItemMeta();
        meta.setDisplayName(displayName);
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        displayName = meta.getDisplayName();
        return true;
    }

    /** Same type, durability and display name; the amount is not compared. */
    public boolean isSimilar(ItemStack other) {
        return other != null && type == other.type && durability == other.durability && Objects.equals(displayName, other.displayName);
    }

    @Override
    public String toString() {
        return amount + " " + type + (displayName == null ? "" : " " + displayName);
    }
}
