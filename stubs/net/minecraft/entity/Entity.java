// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
public abstract class Entity {
    private static int nextEntityId;
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public double field_70142_S, field_70137_T, field_70136_U;
    public double field_70169_q, field_70167_r, field_70166_s;
    public float field_70125_A, field_70177_z, field_70127_C, field_70126_B;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public float field_70144_Y;
    public boolean field_70133_I;
    private final int entityId = nextEntityId++;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity ridingEntity;
    private AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    public Entity(World world) { field_70170_p = world; func_70088_a(); }
    protected abstract void func_70088_a();
    protected abstract void func_70037_a(NBTTagCompound compound);
    protected abstract void func_70014_b(NBTTagCompound compound);
    public int func_145782_y() { return entityId; }
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x; field_70163_u = y; field_70161_v = z;
        float w = field_70130_N / 2.0F;
        func_174826_a(new AxisAlignedBB(x - w, y, z - w, x + w, y + field_70131_O, z + w));
    }
    public void func_174826_a(AxisAlignedBB bb) { boundingBox = bb; }
    public AxisAlignedBB func_174813_aQ() { return boundingBox; }
    public List<Entity> func_184188_bt() { return passengers; }
    public Entity func_184187_bx() { return ridingEntity; }
    /**
     * Always succeeds, with no checks and no dismount from a current mount, whereas vanilla
     * startRiding can refuse and return false.
     */
    public boolean func_184220_m(Entity entity) { ridingEntity = entity; entity.passengers.add(this); return true; }
}
