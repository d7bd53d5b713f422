// Stand-in for the server.
package org.bukkit;

public enum Material { AIR, WATCH, IRON_SWORD, STAINED_GLASS_PANE, REDSTONE, MAP, GLASS, PAPER, SKULL_ITEM }
