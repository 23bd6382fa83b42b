// Stand-in for the Bukkit API, not the real one: only what the plug-in and the console host call.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
    public final String displayName;
    DisplaySlot slot;
    public final Map<String, Score> scores = new LinkedHashMap<>();

    Objective(String displayName) { this.displayName = displayName; }

    /**
     * Other objectives keep this slot, unlike Bukkit, which moves it.
     */
    public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }
    public Score getScore(String entry) {
        Score s = scores.get(entry);
        if (s == null) scores.put(entry, s = new Score());
        return s;
    }

    public static class Score {
        public int score;
        public void setScore(int score) { this.score = score; }
    }
}
