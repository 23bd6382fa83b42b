// Stand-in for the Bukkit API, not the real one: only what the plug-in and the console host call.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class EntityDamageByEntityEvent implements Cancellable {
    private final Player damager;
    private final Player entity;
    private double damage;
    private boolean cancelled;

    public EntityDamageByEntityEvent(Player damager, Player entity, double damage) {
        this.damager = damager;
        this.entity = entity;
        this.damage = damage;
    }

    public Player getDamager() { return damager; }
    public Player getEntity() { return entity; }
    public double getDamage() { return damage; }
    public void setDamage(double damage) { this.damage = damage; }
    @Override public boolean isCancelled() { return cancelled; }
    @Override public void setCancelled(boolean cancel) { cancelled = cancel; }
}
