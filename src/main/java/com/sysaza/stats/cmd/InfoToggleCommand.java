/*
 * Runs the sidebar toggle for the player who sent it. The label it was typed under picks the
 * action: Sidebar.setup to rebuild the sidebar, or Sidebar.hide to hide it.
 */
package com.sysaza.stats.cmd;

import com.sysaza.stats.hud.Sidebar;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class InfoToggleCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Any other sender, such as the console, only gets a message. Returning true stops the
        // server from printing usage text.
        if (!(sender instanceof Player)) {
            sender.sendMessage("플레이어만 사용 가능합니다.");
            return true;
        }
        // 내정보on 은 사이드바를 다시 만들고, 내정보off 는 다시 켤 때까지 숨긴다
        if (label.equalsIgnoreCase("내정보on")) Sidebar.setup((Player) sender);
        if (label.equalsIgnoreCase("내정보off")) Sidebar.hide((Player) sender);
        // A label that matches neither toggle does nothing but still counts as handled.
        return true;
    }
}
