package de.EvmeLix.Utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class SkullCreator {

    /**
     * A player head (damage value 3) showing the owner's skin, under the display name.
     */
    public static ItemStack create(String owner, String displayName) {
        ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        // The cast holds because a skull stack's meta is a SkullMeta; changes count only once the
        // meta is set back on the stack.
        SkullMeta skull_meta = (SkullMeta) skull.getItemMeta();
        skull_meta.setOwner(owner);
        skull_meta.setDisplayName(displayName);
        skull.setItemMeta(skull_meta);
        return skull;
    }
}
