package com.dranonor.minecraft.forge.units;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * A tile entity whose subclass data travels in both the saved NBT and the client update packet.
 */
public abstract class ForgeTile extends TileEntity {

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        NBTTagCompound compound = new NBTTagCompound();
        func_189515_b(compound);  // .writeToNBT()
        return new SPacketUpdateTileEntity(func_174877_v(), func_145832_p(), compound);  // .getPos(), .getBlockMetadata()
    }

    /**
     * Called when you receive a TileEntityData packet for the location this
     * TileEntity is currently in. On the client, the NetworkManager will always
     * be the remote server. On the server, it will be whomever is responsible for
     * sending the packet.
     *
     * @param net The NetworkManager the packet originated from
     * @param pkt The data packet
     */
    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        // The whole compound goes through readFromNBT, so superclass and shared data are both
        // restored on receipt.
        func_145839_a(pkt.func_148857_g());  // .readFromNBT(.getNbtCompound())
    }

    /**
     * Creates a tag containing the TileEntity information, used by vanilla to transmit from server to client
     * Warning - although our getUpdatePacket() uses this method, vanilla also calls it directly, so don't remove it.
     */
    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        // The superclass fields are read before the shared data.
        super.func_145839_a(compound);
        readSharedData(compound);
    }

    // .writeToNBT()
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        // Shared data is written first. If it uses a key the superclass also writes, the
        // superclass value wins.
        writeSharedData(compound);
        return super.func_189515_b(compound);
    }

    public abstract void readSharedData(NBTTagCompound compound);

    public abstract void writeSharedData(NBTTagCompound compound);

    /**
     * Holds only the subclass data, without the superclass fields.
     */
    public NBTTagCompound getSharedData() {
        NBTTagCompound compound = new NBTTagCompound();
        writeSharedData(compound);
        return compound;
    }

}
