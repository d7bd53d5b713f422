package de.EvmeLix.Utils;

import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.ContainerAnvil;
import net.minecraft.server.v1_8_R3.EntityHuman;
import net.minecraft.server.v1_8_R3.EntityPlayer;

public class FakeAnvil extends ContainerAnvil {

    public FakeAnvil(EntityPlayer entityPlayer) {
        // Any position works here, since a() always allows use; the player's own inventory and
        // world back the window.
        super(entityPlayer.inventory, entityPlayer.world, new BlockPosition(0, 0, 0), entityPlayer);
    }

    /**
     * No anvil block stands behind this window, so the server must not close it for that.
     */
    @Override
    public boolean a(EntityHuman entityHuman) {
        return true;
    }
}
