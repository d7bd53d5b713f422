package de.EvmeLix.conmmands;

import de.EvmeLix.Utils.Inventorys;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class OpenGui_command implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Only admins get the console GUI; the console and other players get nothing.
        if (sender instanceof Player && sender.hasPermission("console.admin")) {
            ((Player) sender).openInventory(Inventorys.inv());
        }
        // Always true, so Bukkit never answers with the usage line, even when no window opens.
        return true;
    }
}
