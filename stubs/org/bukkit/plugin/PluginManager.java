// Stand-in for the Bukkit API, not the real one: only what the plug-in and the console host call.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    public void clear() { listeners.clear(); }

    /** Hands the event to each {@code @EventHandler} method whose parameter takes it, save those that ignore a cancelled one. */
    public void callEvent(Object event) {
        // No priority order, unlike Bukkit.
        for (Listener listener : listeners) {
            // Public handlers only; Bukkit also finds private ones.
            for (Method m : listener.getClass().getMethods()) {
                if (!m.isAnnotationPresent(EventHandler.class) || !m.getParameterTypes()[0].isInstance(event)) continue;
                if (m.getAnnotation(EventHandler.class).ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) continue;
                try {
                    m.invoke(listener, event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName());
                    e.printStackTrace();
                }
            }
        }
    }
}
