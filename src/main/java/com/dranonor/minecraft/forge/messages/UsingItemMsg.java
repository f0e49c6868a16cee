/*
 * Carries a single boolean. The handler sets it on field_82175_bq of the player from
 * ctx.getServerHandler(), so it is handled on the server. EntitiesTest shows that this flag is
 * what makes ForgeEntity.hasSwingingPlayerPassenger true.
 */
package com.dranonor.minecraft.forge.messages;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Tells the server whether the sending player is swinging its item.
 */
public class UsingItemMsg implements IMessage, IMessageHandler<UsingItemMsg, IMessage> {

    private boolean using;

    public UsingItemMsg() {
    }

    public UsingItemMsg(final boolean using) {
        this.using = using;
    }

    @Override
    public void fromBytes(final ByteBuf buf) {
        using = buf.readBoolean();
    }

    @Override
    public void toBytes(final ByteBuf buf) {
        buf.writeBoolean(using);
    }

    @Override
    public IMessage onMessage(final UsingItemMsg message, final MessageContext ctx) {
        ctx.getServerHandler().field_147369_b.field_82175_bq = message.using;
        return null;
    }

}
