/*
 * Opens the stats menu through StatsGUI for the player who runs the command. Any other sender,
 * including the console, is turned away with a message.
 */
package com.sysaza.stats.cmd;

import com.sysaza.stats.gui.StatsGUI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StatsCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("플레이어만 사용 가능합니다.");
            return true;
        }
        // Any arguments are ignored, so the command always opens the same menu.
        StatsGUI.open((Player) sender);
        return true;
    }
}
