// Stand-in for the Bukkit API, not the real one: only what the plug-in and the console host call.
package org.bukkit.event.inventory;

public enum InventoryType {
    SHULKER_BOX(27);

    public final int size;
    InventoryType(int size) { this.size = size; }
}
