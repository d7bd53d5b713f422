// Stand-in for the server: an inventory with a title; a player's also has the held hotbar slot.
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] items;
    private final String name;
    public int held;

    public Inventory(int size, String name) {
        items = new ItemStack[size];
        this.name = name;
    }

    public int getSize() { return items.length; }

    public String getName() { return name; }

    public ItemStack getItem(int slot) { return items[slot]; }

    public void setItem(int slot, ItemStack item) { items[slot] = item; }

    public void setItemInHand(ItemStack item) { setItem(held, item); }

    @Override
    public String toString() {
        String text = "";
        for (int slot = 0; slot < items.length; slot++) {
            text += items[slot] != null ? ", " + slot + ": " + items[slot] : "";
        }
        return text.replaceFirst(", ", "");
    }
}
