/*
 * Right-clicking a player while holding an item whose name contains the gold bold GOD SWORD text
 * sets that player's health to 0.
 */
package de.LormeRel.Listeners;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class interactlisteners implements Listener {

    @EventHandler
    public void oninteract(PlayerInteractEntityEvent e) {




        Player d = e.getPlayer();
        if(!d.getItemInHand().hasItemMeta() || !d.getItemInHand().getItemMeta().hasDisplayName()) { return; }
        // This ChatColor is BungeeCord's, whose GOLD renders the same §6 code, so the string
        // matches the sword's name.
        if(!d.getItemInHand().getItemMeta().getDisplayName().contains(ChatColor.GOLD + "§lGOD SWORD")) { return; }
        if(!(e.getRightClicked() instanceof Player)) { return; }
        Player p = (Player) e.getRightClicked();
        // Creative targets are switched to survival around setHealth(0) and restored afterwards.
        if(p.getGameMode().equals(GameMode.CREATIVE)) {
            p.setGameMode(GameMode.SURVIVAL);
            p.setHealth(0);
            p.setGameMode(GameMode.CREATIVE);
        } else {
            p.setHealth(0);
        }

    }


}
