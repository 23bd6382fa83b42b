// Stand-in for the Bukkit API, not the real one: only what the plug-in and the console host call.
package org.bukkit.inventory;

import org.bukkit.Material;

/** Slots 0 to 8 are the hotbar, {@link #held} the selected one. */
public class PlayerInventory extends Inventory {
    public int held;
    public final ItemStack[] armor = new ItemStack[4];

    public PlayerInventory() { super(36, "Inventory"); }

    /** An empty slot, or a stack used up, reads as AIR. */
    public ItemStack getItemInMainHand() {
        ItemStack item = getItem(held);
        return item == null || item.getAmount() <= 0 ? new ItemStack(Material.AIR) : item;
    }
    /**
     * Unlike Bukkit: no stacking, no leftovers returned.
     */
    public void addItem(ItemStack item) {
        for (int i = 0; i < getSize(); i++) {
            if (getItem(i) == null || getItem(i).getAmount() <= 0) { setItem(i, item); return; }
        }
    }
    public ItemStack[] getArmorContents() { return armor.clone(); }
}
