// Stand-in for the server.
package org.bukkit;

import org.bukkit.entity.EntityType;

public class World {
    private long time;

    public long getTime() { return time; }

    public void setTime(long time) { this.time = time; }

    /**
     * Only logs here; Bukkit spawns and returns the entity.
     */
    public void spawnEntity(Location location, EntityType type) { Bukkit.getServer().log(type + " spawned at " + location); }
}
