// Stand-in for the server.
package net.minecraft.server.v1_8_R3;

public class BlockPosition {
    public final int x, y, z;

    public BlockPosition(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
