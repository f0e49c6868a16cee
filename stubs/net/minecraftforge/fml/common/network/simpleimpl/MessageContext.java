// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;
public class MessageContext {
    public final Side side;
    private final NetHandlerPlayServer serverHandler;
    public MessageContext(Side side, NetHandlerPlayServer serverHandler) { this.side = side; this.serverHandler = serverHandler; }
    public NetHandlerPlayServer getServerHandler() { return serverHandler; }
}
