// Stand-in for the server: an online player; op players hold every permission, others none.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.ChatMessage;
import net.minecraft.server.v1_8_R3.Container;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PacketPlayOutOpenWindow;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public abstract class Player extends Entity implements CommandSender {
    private final String name;
    private final boolean op;
    private final Inventory inventory = new Inventory(36, "container.inventory");
    public final Set<String> hidden = new TreeSet<>(), metadata = new HashSet<>();
    /** exp: the points toward the next level. */
    public int level, exp;
    public GameMode gameMode = GameMode.SURVIVAL;
    public double health = 20, maxHealth = 20;

    protected Player(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public abstract EntityPlayer getHandle();

    @Override
    public String getName() { return name; }

    /**
     * Derived from the bare name alone, whereas a real server takes the id from the player's
     * profile.
     */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

    @Override
    public boolean hasPermission(String permission) { return op; }

    @Override
    public void sendMessage(String text) { Bukkit.getServer().print(name + " < " + text); }

    /**
     * Prints a chat line here instead of showing a title on screen.
     */
    public void sendTitle(String title, String subtitle) { sendMessage("title " + title + " / " + subtitle); }

    public Inventory getInventory() { return inventory; }

    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItem(inventory.held);
        return item != null ? item : new ItemStack(Material.AIR);
    }

    public World getWorld() { return Bukkit.getServer().world; }

    /**
     * Always the same fixed spot, unlike Bukkit, which returns the player's current position.
     */
    public Location getLocation() { return new Location(0.5, 64, 0.5); }

    public int getLevel() { return level; }

    public void setLevel(int level) { this.level = level; }

    public void giveExp(int amount) {
        for (exp += amount; exp >= toNextLevel(); level++) {
            exp -= toNextLevel();
        }
    }

    private int toNextLevel() { return level >= 30 ? 112 + (level - 30) * 9 : level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2; }

    public GameMode getGameMode() { return gameMode; }

    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }

    /**
     * Takes any value, where Bukkit throws for health below zero or above the maximum, and a value
     * of zero or less only broadcasts a death line.
     */
    public void setHealth(double health) {
        this.health = health;
        if (health <= 0) {
            Bukkit.getServer().broadcastMessage(name + " died");
        }
    }

    public void setMaxHealth(double maxHealth) {
        this.maxHealth = maxHealth;
        health = Math.min(health, maxHealth);
    }

    public void hidePlayer(Player player) {
        if (player != this) {
            hidden.add(player.getName());
        }
    }

    public void showPlayer(Player player) { hidden.remove(player.getName()); }

    public boolean hasMetadata(String key) { return metadata.contains(key); }

    public void openInventory(Inventory top) {
        EntityPlayer handle = getHandle();
        handle.activeContainer = new Container(top);
        handle.activeContainer.windowId = handle.nextContainerCounter();
        handle.playerConnection.sendPacket(new PacketPlayOutOpenWindow(handle.activeContainer.windowId, "minecraft:chest", new ChatMessage(top.getName()), top.getSize()));
    }

    public void closeInventory() {
        if (getHandle().openWindow() != null) {
            getHandle().activeContainer = null;
            sendMessage("[window closed]");
        }
    }
}
