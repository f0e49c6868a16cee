/*
 * Carries an entity's id and motion vector as a network message and also acts as its handler. The
 * sender builds it from a live entity. toBytes writes the id and then the vector, and fromBytes
 * must read them in that order. On receipt, the handler finds the entity by id in the receiving
 * side's world and sets its motion.
 */
package com.dranonor.minecraft.forge.messages;

import com.dranonor.minecraft.forge.entities.ForgeEntity;
import com.dranonor.minecraft.forge.math.ForgeVec3d;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Sets the motion of an entity on the receiving side.
 */
public class MotionMsg implements IMessage, IMessageHandler<MotionMsg, IMessage> {

    /**
     * Taken from func_145782_y when sending and passed to ForgeEntity.findEntity on the receiving
     * side.
     */
    private int entityId;
    private ForgeVec3d motion;

    /**
     * The network layer creates messages through this empty constructor before fromBytes fills
     * them.
     */
    public MotionMsg() {
    }

    public MotionMsg(final Entity entity) {
        this.entityId = entity.func_145782_y();
        this.motion = ForgeEntity.getMotion(entity);
    }

    /**
     * The world of the receiving side: the sending player's on the server, the client's own
     * otherwise.
     */
    public static World getWorld(final MessageContext ctx) {
        return ctx.side == Side.SERVER ? ctx.getServerHandler().field_147369_b.field_70170_p : Minecraft.func_71410_x().field_71441_e;
    }

    @Override
    public void fromBytes(final ByteBuf buf) {
        entityId = buf.readInt();
        motion = ForgeVec3d.readFromByteBuf(buf);
    }

    @Override
    public void toBytes(final ByteBuf buf) {
        buf.writeInt(entityId);
        ForgeVec3d.writeToByteBuf(motion, buf);
    }

    @Override
    public IMessage onMessage(final MotionMsg message, final MessageContext ctx) {
        ForgeEntity.setMotion(ForgeEntity.findEntity(getWorld(ctx), message.entityId), message.motion);
        return null;
    }

}
