// Stand-in for the Bukkit API, not the real one: only what the plug-in and the console host call.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/** An online player; the console host reads and sets its public fields. */
public class Player implements CommandSender {
    public final String name;
    public boolean op;
    public int level;
    public float exp;
    public double health = 20;
    public final Attribute.Instance maxHealth = new Attribute.Instance(20);
    public float walkSpeed = 0.2f;
    public Scoreboard scoreboard;
    public Inventory view;
    public final PlayerInventory inventory = new PlayerInventory();

    public Player(String name) { this.name = name; }

    /** The same name always gives the same id, as on a server in offline mode. */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
    public String getName() { return name; }
    public PlayerInventory getInventory() { return inventory; }
    @Override public void sendMessage(String message) { Bukkit.out.println("[" + name + "] " + ChatColor.stripColor(message)); }
    @Override public boolean hasPermission(String permission) { return op; }
    public void setLevel(int level) { this.level = level; }
    public void setExp(float exp) { this.exp = exp; }
    /**
     * Ignores the argument; every attribute is max health.
     */
    public Attribute.Instance getAttribute(Attribute attribute) { return maxHealth; }
    public double getHealth() { return health; }
    /**
     * No range check; Bukkit throws outside 0 to max.
     */
    public void setHealth(double health) { this.health = health; }
    public double getMaxHealth() { return maxHealth.getBaseValue(); }
    public void setWalkSpeed(float walkSpeed) { this.walkSpeed = walkSpeed; }
    public Scoreboard getScoreboard() { return scoreboard; }
    public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
    public void openInventory(Inventory inventory) { view = inventory; }
}
