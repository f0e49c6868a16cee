// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
public abstract class EntityLivingBase extends Entity {
    public boolean field_82175_bq;
    public EntityLivingBase(World world) { super(world); }
    public void func_70669_a(ItemStack stack) { }
    protected void func_70088_a() { }
    protected void func_70037_a(NBTTagCompound compound) { }
    protected void func_70014_b(NBTTagCompound compound) { }
}
