/*
 * When a player with console.admin and without "building" metadata joins, puts the gold Console
 * head into the configured slot if Join_Item is true.
 */
package de.LormeRel.Listeners;

import de.ValviRix.config.ConfigManager;
import de.EvmeLix.Main;
import de.EvmeLix.Utils.SkullCreator;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinItems implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player p = event.getPlayer();

        if (p.hasPermission("console.admin")) {
            if (!p.hasMetadata("building")) {
                // The 5 tick delay lets the join finish before the main thread writes the slot.
                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {

                    @Override
                    public void run() {
                        // Flag and slot are read when the task runs, not at join; the head
                        // overwrites whatever sits in Console_Item_Slot (6 from settings).
                        if (ConfigManager.getbo("Join_Item") == true) {
                            p.getInventory().setItem(ConfigManager.ausgabe("Console_Item_Slot"), SkullCreator.create("Addelburgh", ChatColor.GOLD + "Console"));
                        }
                    }
                }, 5L);


            }
        }


    }
}
