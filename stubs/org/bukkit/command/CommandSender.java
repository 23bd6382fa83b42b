// Stand-in for the Bukkit API, not the real one: only what the plug-in and the console host call.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
    boolean hasPermission(String permission);
}
