// Stand-in for the Bukkit API, not the real one: only what the plug-in and the console host call.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), YELLOW('e'), GREEN('a'), RED('c'), DARK_GRAY('8'), GRAY('7'), AQUA('b'), WHITE('f'),
    BLUE('9'), LIGHT_PURPLE('d'), DARK_RED('4');

    private final char code;
    ChatColor(char code) { this.code = code; }

    @Override public String toString() { return "\u00a7" + code; }
    /**
     * Unlike Bukkit, uppercase codes stay.
     */
    public static String stripColor(String text) { return text == null ? null : text.replaceAll("\u00a7[0-9a-fk-or]", ""); }
}
