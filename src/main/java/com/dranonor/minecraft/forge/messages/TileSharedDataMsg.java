/*
 * Pairs a ForgeTile's block position with its shared NBT data. On the wire the position uses
 * UpdateBlockMsg's three-int layout and is followed by the tag. The handler looks up the tile
 * entity at that position in the receiving side's world. A position that holds another kind of
 * tile entity, or none, is silently ignored.
 */
package com.dranonor.minecraft.forge.messages;

import com.dranonor.minecraft.forge.units.ForgeTile;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Hands a ForgeTile's shared data to the tile at the same position on the receiving side.
 */
public class TileSharedDataMsg implements IMessage, IMessageHandler<TileSharedDataMsg, IMessage> {

    private BlockPos pos;
    private NBTTagCompound sharedData;

    public TileSharedDataMsg() {
    }

    public TileSharedDataMsg(final ForgeTile tile) {
        this.pos = tile.func_174877_v();
        this.sharedData = tile.getSharedData();
    }

    @Override
    public void fromBytes(final ByteBuf buf) {
        pos = UpdateBlockMsg.readBlockPos(buf);
        // The tag must be read after the position, the same order that toBytes writes them.
        sharedData = ByteBufUtils.readTag(buf);
    }

    @Override
    public void toBytes(final ByteBuf buf) {
        UpdateBlockMsg.writeBlockPos(pos, buf);
        ByteBufUtils.writeTag(buf, sharedData);
    }

    @Override
    public IMessage onMessage(final TileSharedDataMsg message, final MessageContext ctx) {
        final TileEntity tile = MotionMsg.getWorld(ctx).func_175625_s(message.pos);
        if (tile instanceof ForgeTile)
            ((ForgeTile) tile).readSharedData(message.sharedData);
        return null;
    }

}
