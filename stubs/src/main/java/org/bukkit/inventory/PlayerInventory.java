// Stand-in for the Bukkit API, not the real server: 36 slots, the first one in the main hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    /** An AIR stack, never null, when the hand is empty. */
    public ItemStack getItemInMainHand() {
        return slots[0] == null ? new ItemStack(Material.AIR, 0) : slots[0];
    }

    /** A copy of the slots, null where empty. */
    public ItemStack[] getContents() {
        return slots.clone();
    }

    /** Each stack goes to the first empty slot; what finds no room is dropped here. */
    public void addItem(ItemStack... items) {
        // Bukkit merges into similar stacks first and returns what did not fit.
        for (ItemStack item : items) {
            for (int i = 0; i < slots.length; i++) {
                if (slots[i] == null) {
                    slots[i] = item;
                    break;
                }
            }
        }
    }

    /** Removes every stack equal to the given one, amount included. */
    public void remove(ItemStack item) {
        for (int i = 0; i < slots.length; i++) {
            if (item.isSimilar(slots[i]) && slots[i].amount == item.amount) {
                slots[i] = null;
            }
        }
    }

    /** Takes the main-hand stack out, or null. */
    public ItemStack takeItemInMainHand() {
        ItemStack item = slots[0];
        slots[0] = null;
        return item;
    }
}
