// Stand-in for the Bukkit API, not the real one: only what the plug-in and the console host call.
package org.bukkit.command;

/** A command that plugin.yml lists; the host runs it through its executor. */
public class Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Unlike Bukkit, false prints no usage.
        return executor.onCommand(sender, this, label, args);
    }
}
