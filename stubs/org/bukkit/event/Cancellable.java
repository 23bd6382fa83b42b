// Stand-in for the Bukkit API, not the real one: only what the plug-in and the console host call.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();
    void setCancelled(boolean cancel);
}
