// Stand-in for the server.
package net.minecraft.server.v1_8_R3;

public class BlockPosition {
    /** The stand-in world has no blocks, so nothing reads a position. */
    public BlockPosition(int x, int y, int z) {
    }
}
