// Stand-in for the server: an anvil's container; slots 0 and 1 are the inputs, 2 the result.
package net.minecraft.server.v1_8_R3;

import org.bukkit.World;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ContainerAnvil extends Container {
    public ContainerAnvil(Inventory playerInventory, World world, BlockPosition position, EntityHuman human) { super(new AnvilInventory()); }

    /** Usable only while an anvil block stands at its position: the stand-in world has no blocks. */
    @Override
    public boolean a(EntityHuman human) { return false; }

    /**
     * No level cost is set, unlike the server's anvil.
     */
    public void rename(String name) {
        ItemStack input = inventory.getItem(0);
        if (input != null) {
            ItemStack result = input.clone();
            ItemMeta meta = result.getItemMeta();
            meta.setDisplayName(name);
            result.setItemMeta(meta);
            inventory.setItem(2, result);
        }
    }
}
