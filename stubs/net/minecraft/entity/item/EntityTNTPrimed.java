// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
public class EntityTNTPrimed extends Entity {
    private final EntityLivingBase igniter;
    public EntityTNTPrimed(World world, double x, double y, double z, EntityLivingBase igniter) {
        super(world);
        this.igniter = igniter;
        func_70107_b(x, y, z);
    }
    protected void func_70088_a() { }
    protected void func_70037_a(NBTTagCompound compound) { }
    protected void func_70014_b(NBTTagCompound compound) { }
}
