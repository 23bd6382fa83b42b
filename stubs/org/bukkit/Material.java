// Stand-in for the Bukkit API, not the real one: only what the plug-in and the console host call.
package org.bukkit;

public enum Material { AIR, BOOK, GRAY_STAINED_GLASS_PANE, IRON_SWORD, WOODEN_SWORD, DIAMOND_SWORD, IRON_CHESTPLATE }
