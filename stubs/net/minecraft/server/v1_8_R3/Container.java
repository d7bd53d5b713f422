// Stand-in for the server.
package net.minecraft.server.v1_8_R3;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Container {
    public int windowId;
    protected final Inventory inventory;

    public Container(Inventory inventory) { this.inventory = inventory; }

    /** The server sends listeners each change; the stand-in's client reads the container itself. */
    public void addSlotListener(EntityPlayer player) {
    }

    public InventoryView getBukkitView() { return new InventoryView(inventory); }

    public boolean a(EntityHuman human) { return true; }
}
