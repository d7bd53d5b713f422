// Stand-in for the server.
package net.minecraft.server.v1_8_R3;

public class ChatMessage {
    final String text;

    public ChatMessage(String text) { this.text = text; }
}
