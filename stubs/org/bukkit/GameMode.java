// Stand-in for the server.
package org.bukkit;

/**
 * No ADVENTURE, which Bukkit has.
 */
public enum GameMode { CREATIVE, SURVIVAL, SPECTATOR }
