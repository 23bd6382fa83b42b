// Stand-in for the Bukkit API, not the real one: only what the plug-in and the console host call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** A right-click with the item in hand, null for an empty hand. */
public class PlayerInteractEvent extends PlayerEvent {
    private final ItemStack item;
    private boolean cancelled;

    public PlayerInteractEvent(Player player, ItemStack item) {
        super(player);
        this.item = item;
    }

    public ItemStack getItem() { return item; }
    /**
     * Unlike Bukkit, the event is not Cancellable.
     */
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
