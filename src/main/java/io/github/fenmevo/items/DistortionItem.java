/*
 * Builds single Bukkit item stacks from a stored material, damage value and display name,
 * producing a fresh stack on every call.
 */
package io.github.fenmevo.items;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class DistortionItem {
    String displayName;
    Material material;
    short durability;

    public DistortionItem(Material material, String displayName, short durability) {
        this.material = material;
        this.displayName = displayName;
        this.durability = durability;
    }

    /**
     * Delegates to createDistortionItem, so each call returns a new independent stack.
     */
    public ItemStack getDistortionItem(){
        return createDistortionItem();
    }

    public ItemStack createDistortionItem() {
        ItemStack custom = new ItemStack(this.material, 1);
        custom.setDurability(this.durability);

        // Bukkit hands back a copy of the meta, so the edited copy must be written back with
        // setItemMeta or the name is lost.
        ItemMeta meta = custom.getItemMeta();

        meta.setDisplayName(this.displayName);
        custom.setItemMeta(meta);

        return custom;
    }
}
