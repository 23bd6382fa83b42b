// Stand-in for the Bukkit API, not the real one: only what the plug-in and the console host call.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

/** Shown on a sidebar line as prefix + entry + suffix. */
public class Team {
    public final Set<String> entries = new HashSet<>();
    public String prefix = "";
    public String suffix = "";

    /**
     * The entry stays in other teams, unlike Bukkit.
     */
    public void addEntry(String entry) { entries.add(entry); }
    public void setPrefix(String prefix) { this.prefix = prefix; }
    public void setSuffix(String suffix) { this.suffix = suffix; }
}
