/*
 * Builds one item step by step: each setter changes a single ItemMeta taken from the new stack,
 * and build writes that meta back onto the stack.
 */
package com.sysaza.stats.util;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/** Builds an item with a display name, lore lines and custom model data. */
public class ItemBuilder {
    private final ItemStack item;
    private final ItemMeta meta;

    public ItemBuilder(Material type) {
        item = new ItemStack(type);
        // The meta is read only once, so the name, lore and model changes reach the stack only
        // when build sets it back.
        meta = item.getItemMeta();
    }

    public ItemBuilder name(String name) { meta.setDisplayName(name); return this; }
    public ItemBuilder lore(String... lines) { meta.setLore(Arrays.asList(lines)); return this; }
    public ItemBuilder customModel(int data) { meta.setCustomModelData(data); return this; }

    public ItemStack build() {
        // Each call to build returns the same stack object, so building twice gives one shared
        // item.
        item.setItemMeta(meta);
        return item;
    }
}
