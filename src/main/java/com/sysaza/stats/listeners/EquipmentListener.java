package com.sysaza.stats.listeners;

import com.sysaza.stats.StatsPlugin;
import com.sysaza.stats.data.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;

/** Re-sums the item bonus when what is held or worn may have changed. */
public class EquipmentListener implements Listener {
    /**
     * Armour can be changed in any inventory, so every close re-sums the bonus.
     */
    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        // 방어구를 입거나 벗은 뒤
        PlayerData.applyAll((Player) e.getPlayer());
    }

    @EventHandler
    public void onHeld(PlayerItemHeldEvent e) {
        // The event comes before the switch, so the new main-hand item is read a tick later.
        Bukkit.getScheduler().runTask(StatsPlugin.inst(), () -> PlayerData.applyAll(e.getPlayer()));
    }
}
