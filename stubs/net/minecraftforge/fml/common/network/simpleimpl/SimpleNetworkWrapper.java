// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;
/** Keeps its registered messages; a sent message is written to bytes, read back and handed to the handler of the receiving side. */
public class SimpleNetworkWrapper {
    private final Map<Side, Map<Class<?>, IMessageHandler<IMessage, ?>>> handlers = new HashMap<>();
    private final Map<Side, Map<Class<?>, Integer>> ids = new HashMap<>();
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> handler, Class<REQ> messageClass, int discriminator, Side side) {
        handlers.computeIfAbsent(side, s -> new HashMap<>()).put(messageClass, (IMessageHandler<IMessage, ?>) handler);
        ids.computeIfAbsent(side, s -> new HashMap<>()).put(messageClass, discriminator);
    }
    /** From the client: the player is the sender. */
    public void sendToServer(IMessage message, EntityPlayer sender) { deliver(message, new MessageContext(Side.SERVER, new NetHandlerPlayServer(sender))); }
    public void sendTo(IMessage message, EntityPlayer player) { deliver(message, new MessageContext(Side.CLIENT, null)); }
    private void deliver(IMessage message, MessageContext ctx) {
        IMessageHandler<IMessage, ?> handler = handlers.getOrDefault(ctx.side, new HashMap<>()).get(message.getClass());
        if (handler == null) throw new IllegalArgumentException("no handler on " + ctx.side + " for " + message.getClass().getName());
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(ids.get(ctx.side).get(message.getClass()));
        message.toBytes(buf);
        buf.readByte();
        try {
            IMessage received = message.getClass().getDeclaredConstructor().newInstance();
            received.fromBytes(buf);
            handler.onMessage(received, ctx);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
