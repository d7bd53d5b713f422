// Stand-in for the server.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final Inventory inventory;
    private final int rawSlot;
    private final ItemStack currentItem;

    public InventoryClickEvent(Player who, Inventory inventory, int rawSlot, ItemStack currentItem) {
        super(who);
        this.inventory = inventory;
        this.rawSlot = rawSlot;
        this.currentItem = currentItem;
    }

    public Player getWhoClicked() { return getPlayer(); }

    public Inventory getInventory() { return inventory; }

    public int getRawSlot() { return rawSlot; }

    /**
     * Fixed at construction, while Bukkit reads the clicked slot from the view.
     */
    public ItemStack getCurrentItem() { return currentItem; }
}
