/*
 * Checks how a tile's shared data moves from a server tile to a client tile, over the mod's
 * network channel and through the tile's own NBT and update packet methods. It uses
 * UnitsTest.CounterTile, whose shared data is its count field.
 */
package com.dranonor.minecraft.forge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dranonor.minecraft.forge.UnitsTest.CounterTile;
import com.dranonor.minecraft.forge.messages.TileSharedDataMsg;
import com.dranonor.minecraft.forge.messages.UpdateBlockMsg;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Test;

public class TilesTest {

    @Test
    public void sharedDataAndBlockUpdatesReachTheClient() throws Exception {
        TestMod.launch(Side.CLIENT, mod -> { });
        SimpleNetworkWrapper channel = ForgeMain.instance.getRegistrator().networkChannel;
        BlockPos pos = new BlockPos(4, 64, -2);
        World client = Minecraft.func_71410_x().field_71441_e;
        CounterTile clientTile = new CounterTile();
        // Both tiles sit at the same position in separate worlds; the message built from the
        // server tile is expected to land on the client tile there.
        client.func_175690_a(pos, clientTile);
        CounterTile serverTile = new CounterTile();
        new World(false).func_175690_a(pos, serverTile);
        // Set after placement and before the message is built, so the 7 can only reach the client
        // through the message.
        serverTile.count = 7;

        channel.sendTo(new TileSharedDataMsg(serverTile), null);
        assertEquals(7, clientTile.count);
        channel.sendTo(new UpdateBlockMsg(pos), null);
        // updatedBlocks records the positions the client world was told to update.
        assertTrue(client.updatedBlocks.contains(pos));
    }

    @Test
    public void tileDataTravelsInSavedNbtAndUpdatePacket() {
        CounterTile server = new CounterTile();
        server.func_174878_a(new BlockPos(1, 2, 3));
        server.count = 5;
        // Saved NBT holds the count; the update tag also carries the position, while getSharedData
        // holds only the count, so its y reads as the default 0.
        NBTTagCompound saved = server.func_189515_b(new NBTTagCompound());
        assertEquals(5, saved.func_74762_e("count"));
        assertEquals(2, server.func_189517_E_().func_74762_e("y"));
        assertEquals(5, server.getSharedData().func_74762_e("count"));
        assertEquals(0, server.getSharedData().func_74762_e("y"));

        CounterTile client = new CounterTile();
        // The packet from the server tile carries both position and count, and a null network
        // manager is enough for onDataPacket here.
        client.onDataPacket(null, server.func_189518_D_());
        assertEquals(5, client.count);
        assertEquals(new BlockPos(1, 2, 3), client.func_174877_v());
    }

}
