// Stand-in for the Bukkit API, not the real one: only what the plug-in and the console host call.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, Objective> objectives = new LinkedHashMap<>();
    public final Map<String, Team> teams = new LinkedHashMap<>();

    /**
     * A taken name replaces the old objective; Bukkit throws instead.
     */
    public Objective registerNewObjective(String name, String criteria, String displayName) {
        Objective o = new Objective(displayName);
        objectives.put(name, o);
        return o;
    }
    public Team registerNewTeam(String name) {
        Team t = new Team();
        teams.put(name, t);
        return t;
    }
    public Objective getObjective(String name) { return objectives.get(name); }
    public Objective getObjective(DisplaySlot slot) {
        for (Objective o : objectives.values()) if (o.slot == slot) return o;
        return null;
    }
    public Team getTeam(String name) { return teams.get(name); }
}
