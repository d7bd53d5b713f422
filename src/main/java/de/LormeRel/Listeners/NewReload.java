/*
 * Executor bound to new_reload: for a player with console.reload it messages every online player,
 * shows them a title and sets their max health to 20.0.
 */
package de.LormeRel.Listeners;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NewReload implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if(sender instanceof Player) {
            if(!sender.hasPermission("console.reload")) {
                sender.sendMessage("dddddd");
                // False makes the server print usage after the denial; non-player senders fall
                // through and get nothing.
                return false;
            } else {
                for(Player p : Bukkit.getOnlinePlayers()) {
                    p.sendMessage("test");
                    p.sendTitle("Hello!", "This is a test.");
                    p.setMaxHealth(20.0);
                }
            }
        }
        // Handled, so the server prints no usage line.
        return true;
    }



}
