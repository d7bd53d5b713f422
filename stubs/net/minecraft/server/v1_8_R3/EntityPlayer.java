// Stand-in for the server.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class EntityPlayer extends EntityHuman {
    private final Player player;
    private int containerCounter;
    public Container activeContainer;
    /** The window the client shows, as the last open-window packet said. */
    public int windowId;
    public String windowTitle;
    public final PlayerConnection playerConnection = new PlayerConnection();

    public EntityPlayer(Player player) {
        super(player.getInventory(), player.getWorld());
        this.player = player;
    }

    public int nextContainerCounter() { return containerCounter = containerCounter % 100 + 1; }

    public Container openWindow() { return activeContainer != null && activeContainer.windowId == windowId ? activeContainer : null; }

    public class PlayerConnection {
        /**
         * Nothing goes to a client here: this stub records the window id and title and messages
         * the player.
         */
        public void sendPacket(PacketPlayOutOpenWindow packet) {
            windowId = packet.windowId;
            windowTitle = packet.title.text;
            player.sendMessage("[window " + windowTitle + " opened]");
        }
    }
}
