/*
 * Listens for right-clicks and opens the inventory built by Inventorys.inv() when the held item
 * carries the gold Console display name and the player has console.admin. Only the name is
 * compared, so any item type renamed to that text works.
 */
package de.LormeRel.Listeners;

import de.EvmeLix.Utils.Inventorys;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class interactlistener implements Listener {

    @EventHandler
    public void oninteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        // Left-clicks and physical actions such as pressure plates end here.
        if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) { return; }
        if (e.getItem() == null || !e.getItem().hasItemMeta() || !e.getItem().getItemMeta().hasDisplayName()) { return; }

        // Right-clicking with the Console head opens the console GUI; cancelled, so the head is not placed.
        if (e.getItem().getItemMeta().getDisplayName().equals(ChatColor.GOLD + "Console") && p.hasPermission("console.admin")) {
            e.setCancelled(true);
            p.openInventory(Inventorys.inv());
        }
    }
}
