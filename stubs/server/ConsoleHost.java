// Stand-in for the Minecraft server, not the real one: loads the plug-in as plugin.yml describes
// and turns one typed line into one step (a player joins, types a command, clicks, hits, ...).
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

/**
 * Drives the plug-in from typed lines. The constructor resets the shared Bukkit state, reads
 * plugin.yml from the classpath and enables a fresh instance of the main class it names. Each step
 * turns one line into a change to a player, a fired event or a command passed to the plug-in, then
 * runs the tasks queued meanwhile. show prints a player's state, open view and sidebar.
 */
public class ConsoleHost {
    public static final String USAGE = "join NAME | op NAME | NAME /LABEL ARGS | /LABEL ARGS | level NAME N | click NAME SLOT"
            + " | hold NAME MATERIAL | slot NAME N | wear NAME | use NAME | hit A B DAMAGE [cancelled] | show NAME | quit NAME | reload | stop";

    private final File root;
    private final Map<String, Object> description;
    private JavaPlugin plugin;
    private final CommandSender console = new CommandSender() {
        @Override public void sendMessage(String message) { Bukkit.out.println("[console] " + ChatColor.stripColor(message)); }
        @Override public boolean hasPermission(String permission) { return true; }
    };

    /** Starts a server whose plugins/ folder lies in root, printing to out. */
    public ConsoleHost(File root, PrintStream out) throws Exception {
        this.root = root;
        Bukkit.out = out;
        Bukkit.players.clear();
        Bukkit.tasks.clear();
        description = new Yaml().load(ConsoleHost.class.getResourceAsStream("/plugin.yml"));
        enable();
    }

    @SuppressWarnings("unchecked")
    private void enable() throws Exception {
        Bukkit.getPluginManager().clear();
        String name = (String) description.get("name");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.init(name, new File(root, "plugins/" + name), ((Map<String, Object>) description.get("commands")).keySet());
        plugin.onEnable();
    }

    /** Runs one line, then the tasks it scheduled; false once the server has stopped. */
    public boolean step(String line) throws Exception {
        String[] w = line.trim().split(" +");
        if (w[0].startsWith("/")) {
            command(console, line.trim().substring(1));
        } else if (w.length > 1 && w[1].startsWith("/")) {
            command(player(w[0]), line.trim().substring(w[0].length()).trim().substring(1));
        } else if (w[0].equals("join")) {
            Player p = new Player(w[1]);
            Bukkit.players.put(p.name, p);
            Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(p));
        } else if (w[0].equals("op")) {
            player(w[1]).op = true;
        } else if (w[0].equals("level")) {
            Player p = player(w[1]);
            int old = p.level;
            p.level = Integer.parseInt(w[2]);
            Bukkit.getPluginManager().callEvent(new PlayerLevelChangeEvent(p, old, p.level));
        } else if (w[0].equals("click")) {
            Player p = player(w[1]);
            int slot = Integer.parseInt(w[2]);
            if (p.view == null) throw new IllegalArgumentException(p.name + " has no menu open");
            InventoryClickEvent e = new InventoryClickEvent(p.view, p, slot);
            Bukkit.getPluginManager().callEvent(e);
            if (!e.isCancelled()) p.view.setItem(slot, null); // the item is taken onto the cursor
        } else if (w[0].equals("hold")) {
            PlayerInventory inv = player(w[1]).inventory;
            inv.setItem(inv.held, new ItemStack(Material.valueOf(w[2])));
        } else if (w[0].equals("slot")) {
            Player p = player(w[1]);
            Bukkit.getPluginManager().callEvent(new PlayerItemHeldEvent(p));
            // The held slot changes after the event whatever its handlers did, whereas on a real
            // server a cancelled PlayerItemHeldEvent leaves the player on the old slot.
            p.inventory.held = Integer.parseInt(w[2]);
        } else if (w[0].equals("wear")) {
            Player p = player(w[1]);
            List<ItemStack> armor = Arrays.asList(p.inventory.armor);
            armor.set(armor.indexOf(null), p.inventory.getItem(p.inventory.held));
            p.inventory.setItem(p.inventory.held, null);
            p.view = null;
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(p));
        } else if (w[0].equals("use")) {
            Player p = player(w[1]);
            ItemStack hand = p.inventory.getItemInMainHand();
            Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(p, hand.getType() == Material.AIR ? null : hand));
        } else if (w[0].equals("hit")) {
            Player victim = player(w[2]);
            EntityDamageByEntityEvent e = new EntityDamageByEntityEvent(player(w[1]), victim, Double.parseDouble(w[3]));
            e.setCancelled(w.length > 4 && w[4].equals("cancelled")); // as if a protection plug-in had cancelled it first
            Bukkit.getPluginManager().callEvent(e);
            // The victim loses the event's damage as it stands, with none of the armour reduction
            // a real server applies before taking health.
            if (!e.isCancelled()) victim.health = Math.max(0, victim.health - e.getDamage());
        } else if (w[0].equals("show")) {
            show(player(w[1]));
        } else if (w[0].equals("quit")) {
            Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(player(w[1])));
            Bukkit.players.remove(w[1]);
        } else if (w[0].equals("reload")) {
            plugin.onDisable();
            enable();
        } else if (w[0].equals("stop")) {
            plugin.onDisable();
            return false;
        } else {
            Bukkit.out.println("? " + USAGE);
        }
        // Queued tasks run right after each step, in queue order, rather than on later server
        // ticks as on a real server. The queue is copied and cleared first, so any task queued
        // while these run waits for the next step.
        List<Runnable> tasks = new ArrayList<>(Bukkit.tasks);
        Bukkit.tasks.clear();
        for (Runnable task : tasks) task.run();
        return true;
    }

    private static Player player(String name) {
        Player p = Bukkit.getPlayerExact(name);
        if (p == null) throw new IllegalArgumentException("no player online named " + name);
        return p;
    }

    private void command(CommandSender sender, String typed) {
        String[] w = typed.split(" +");
        Command cmd = plugin.getCommand(w[0]);
        if (cmd == null) { sender.sendMessage("Unknown command."); return; }
        try {
            cmd.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            e.printStackTrace();
        }
    }

    private static void show(Player p) {
        PrintStream out = Bukkit.out;
        out.println(p.name + ": level " + p.level + ", exp " + p.exp + ", health " + p.health + "/" + p.getMaxHealth()
                + ", walk speed " + p.walkSpeed);
        out.println("  hand: " + item(p.inventory.getItemInMainHand()));
        for (ItemStack armor : p.inventory.armor) if (armor != null) out.println("  armour: " + item(armor));
        if (p.view != null) {
            out.println("  view " + ChatColor.stripColor(p.view.getTitle()));
            for (int i = 0; i < p.view.getSize(); i++) out.println("    slot " + i + ": " + item(p.view.getItem(i)));
        }
        Objective sidebar = p.scoreboard == null ? null : p.scoreboard.getObjective(DisplaySlot.SIDEBAR);
        if (sidebar == null) return;
        out.println("  sidebar " + ChatColor.stripColor(sidebar.displayName));
        for (String entry : sidebar.scores.keySet()) {
            for (Team t : p.scoreboard.teams.values()) {
                if (t.entries.contains(entry)) out.println("    " + ChatColor.stripColor(t.prefix + entry + t.suffix));
            }
        }
    }

    private static String item(ItemStack item) {
        if (item == null || item.getAmount() <= 0 || item.getType() == Material.AIR) return "empty";
        ItemMeta m = item.getItemMeta();
        String lore = m.hasLore() ? ChatColor.stripColor(String.join(" | ", m.getLore())) : "";
        return item.getType() + " x" + item.getAmount() + " \"" + ChatColor.stripColor(m.getDisplayName()) + "\" [" + lore + "]";
    }

    public static void main(String[] args) throws Exception {
        ConsoleHost host = new ConsoleHost(new File("."), new PrintStream(System.out, true, "UTF-8"));
        System.out.println("Console host ready. Steps: " + USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) continue;
            try {
                if (!host.step(line)) return;
            } catch (RuntimeException e) {
                System.out.println("? " + e.getMessage());
            }
        }
        host.step("stop");
    }
}
