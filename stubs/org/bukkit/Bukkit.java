// Stand-in for the Bukkit API, not the real one: only what the plug-in and the console host call.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;

/** The server's state, which the console host sets up and drives. */
public final class Bukkit {
    public static PrintStream out = System.out;
    public static final Map<String, Player> players = new LinkedHashMap<>();
    public static final List<Runnable> tasks = new ArrayList<>();
    private static final PluginManager pluginManager = new PluginManager();
    private static final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private static final Scheduler scheduler = new Scheduler();

    public static PluginManager getPluginManager() { return pluginManager; }
    public static Collection<Player> getOnlinePlayers() { return new ArrayList<>(players.values()); }
    public static Player getPlayerExact(String name) { return players.get(name); }
    public static Inventory createInventory(Player holder, InventoryType type, String title) {
        // The holder is dropped here, unlike Bukkit, where the inventory keeps it.
        return new Inventory(type.size, title);
    }
    public static ScoreboardManager getScoreboardManager() { return scoreboardManager; }
    public static Scheduler getScheduler() { return scheduler; }

    /** Tasks wait in {@link #tasks} until the host runs them after the current step. */
    public static class Scheduler {
        public void runTask(JavaPlugin plugin, Runnable task) { tasks.add(task); }
    }
}
