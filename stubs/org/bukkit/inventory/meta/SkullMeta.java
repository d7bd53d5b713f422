// Stand-in for the server.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
    private String owner;

    /**
     * Accepts any name; Bukkit refuses ones over 16 characters.
     */
    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }
}
