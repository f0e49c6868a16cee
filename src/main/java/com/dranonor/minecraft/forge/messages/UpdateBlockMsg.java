/*
 * Sends only a block position. The handler reads the current state at that position and passes it
 * to func_184138_a as both the old and the new state. The position layout is shared with
 * TileSharedDataMsg, so changing readBlockPos or writeBlockPos changes both messages.
 */
package com.dranonor.minecraft.forge.messages;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Has the client world update the block at a position.
 */
public class UpdateBlockMsg implements IMessage, IMessageHandler<UpdateBlockMsg, IMessage> {

    private BlockPos pos;

    public UpdateBlockMsg() {
    }

    public UpdateBlockMsg(final BlockPos pos) {
        this.pos = pos;
    }

    /**
     * Java evaluates constructor arguments left to right, so the three ints fill the BlockPos in
     * the order writeBlockPos wrote them.
     */
    public static BlockPos readBlockPos(final ByteBuf buf) {
        return new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
    }

    public static void writeBlockPos(final BlockPos pos, final ByteBuf buf) {
        buf.writeInt(pos.func_177958_n());
        buf.writeInt(pos.func_177956_o());
        buf.writeInt(pos.func_177952_p());
    }

    @Override
    public void fromBytes(final ByteBuf buf) {
        pos = readBlockPos(buf);
    }

    @Override
    public void toBytes(final ByteBuf buf) {
        writeBlockPos(pos, buf);
    }

    @Override
    public IMessage onMessage(final UpdateBlockMsg message, final MessageContext ctx) {
        // Unlike MotionMsg.getWorld, this ignores ctx.side and always uses the world from
        // Minecraft.func_71410_x.
        final World world = Minecraft.func_71410_x().field_71441_e;
        final IBlockState state = world.func_180495_p(message.pos);
        world.func_184138_a(message.pos, state, state, 3);
        return null;
    }

}
