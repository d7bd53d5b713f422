// Stand-in for the server.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutOpenWindow {
    final int windowId;
    final ChatMessage title;

    /**
     * Type and slot count are ignored here.
     */
    public PacketPlayOutOpenWindow(int windowId, String type, ChatMessage title, int slots) {
        this.windowId = windowId;
        this.title = title;
    }
}
