// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.math.BlockPos;
public abstract class TileEntity {
    protected BlockPos pos = new BlockPos(0, 0, 0);
    protected int blockMetadata;
    public void func_174878_a(BlockPos pos) { this.pos = pos; }
    public BlockPos func_174877_v() { return pos; }
    /**
     * Returns the stored field, 0 unless set; the real TileEntity starts it at -1 and then reads
     * the metadata from the block in its world.
     */
    public int func_145832_p() { return blockMetadata; }
    /**
     * Writes only x, y and z; the real TileEntity also writes the entity's registry id under "id".
     */
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        compound.func_74768_a("x", pos.func_177958_n()); compound.func_74768_a("y", pos.func_177956_o()); compound.func_74768_a("z", pos.func_177952_p());
        return compound;
    }
    public void func_145839_a(NBTTagCompound compound) { pos = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z")); }
    public SPacketUpdateTileEntity func_189518_D_() { return null; }
    public NBTTagCompound func_189517_E_() { return func_189515_b(new NBTTagCompound()); }
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) { }
    public boolean func_145842_c(int id, int type) { return false; }
}
