package de.LormeRel.Listeners;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;

public class anvilListener implements Listener {

    /**
     * The level each admin had before the GUI's Console button raised it, by player name.
     */
    public static HashMap<String, Integer> xplevel = new HashMap<>();

    @EventHandler
    public void onClick(org.bukkit.event.inventory.InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        ItemStack item = e.getCurrentItem();

        // Only the result slot (2) of the command anvil, holding the renamed item, sends.
        if (!xplevel.containsKey(p.getName()) || !(e.getInventory() instanceof AnvilInventory) || e.getRawSlot() != 2) { return; }
        if (item == null || !item.hasItemMeta() || !item.getItemMeta().hasDisplayName()) { return; }

        // Cancelled so the result is not taken.
        e.setCancelled(true);
        p.closeInventory();
        // Removing the entry restores the saved level and ends the session, so a later click sends
        // nothing.
        p.setLevel(xplevel.remove(p.getName()));
        // The typed name is run as a command from the server console.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), item.getItemMeta().getDisplayName());
    }
}
