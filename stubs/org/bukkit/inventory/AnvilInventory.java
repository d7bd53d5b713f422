// Stand-in for the server.
package org.bukkit.inventory;

public class AnvilInventory extends Inventory {
    public AnvilInventory() { super(3, "Repairing"); }
}
