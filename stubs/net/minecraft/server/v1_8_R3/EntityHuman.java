// Stand-in for the server.
package net.minecraft.server.v1_8_R3;

import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class EntityHuman {
    /**
     * Bukkit's Inventory here, where the server's EntityHuman holds its own PlayerInventory.
     */
    public final Inventory inventory;
    public final World world;

    public EntityHuman(Inventory inventory, World world) {
        this.inventory = inventory;
        this.world = world;
    }
}
