// Stand-in for the server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
    private static CraftServer server;

    public static void setServer(CraftServer server) { Bukkit.server = server; }

    public static CraftServer getServer() { return server; }

    public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

    /**
     * The holder is dropped here; Bukkit gives it to the inventory.
     */
    public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }

    public static void dispatchCommand(CommandSender sender, String commandLine) { server.dispatchCommand(sender, commandLine); }

    public static CommandSender getConsoleSender() { return server.console; }
}
