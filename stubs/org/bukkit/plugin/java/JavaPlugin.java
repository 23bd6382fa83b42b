// Stand-in for the Bukkit API, not the real one: only what the plug-in and the console host call.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private File dataFolder;
    private Logger logger;

    /** Called by the console host before onEnable, with what plugin.yml gives. */
    public void init(String name, File dataFolder, Collection<String> commandNames) {
        this.dataFolder = dataFolder;
        logger = Logger.getLogger(name);
        for (String c : commandNames) commands.put(c, new Command());
    }

    public void onEnable() { }
    public void onDisable() { }
    public Command getCommand(String name) { return commands.get(name); }
    public Logger getLogger() { return logger; }
    public File getDataFolder() { return dataFolder; }
}
