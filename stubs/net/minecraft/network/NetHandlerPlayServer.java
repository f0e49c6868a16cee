// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayer;
public class NetHandlerPlayServer {
    public final EntityPlayer field_147369_b;
    public NetHandlerPlayServer(EntityPlayer player) { field_147369_b = player; }
}
