// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.item;

import java.util.Objects;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
public final class ItemStack {
    private final Item item;
    private int count;
    private int damage;
    private NBTTagCompound tag;
    public ItemStack(Item item, int count, int meta) { this.item = item; this.count = count; this.damage = meta; }
    public ItemStack(Item item, int count) { this(item, count, 0); }
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Block block, int count) { this(Item.func_150898_a(block), count); }
    public Item func_77973_b() { return item; }
    public ItemStack func_77946_l() { ItemStack copy = new ItemStack(item, count, damage); copy.tag = tag; return copy; }
    /** A stack of no item is empty: its count is 0. */
    public int func_190916_E() { return item == null ? 0 : count; }
    public void func_190920_e(int count) { this.count = count; }
    public void func_190918_g(int amount) { count -= amount; }
    public boolean func_77984_f() { return item != null && item.func_77612_l() > 0; }
    public int func_77958_k() { return item.func_77612_l(); }
    public int func_77952_i() { return damage; }
    public void func_77964_b(int damage) { this.damage = damage; }
    /** True when the stack is broken by the damage. */
    public boolean func_96631_a(int amount, Random random) {
        if (!func_77984_f()) return false;
        damage += amount;
        return damage > func_77958_k();
    }
    /** Breaks the stack, shrinking it by one, once its damage passes the maximum. */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (func_96631_a(amount, null)) { func_190918_g(1); damage = 0; }
    }
    public boolean func_77942_o() { return tag != null; }
    public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        return a.item == b.item && a.count == b.count && a.damage == b.damage && Objects.equals(a.tag, b.tag);
    }
    public static boolean func_185132_d(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        return a.item == b.item && (a.func_77984_f() || a.damage == b.damage);
    }
    @Override public String toString() { return count + "x" + Item.field_150901_e.func_177774_c(item) + "@" + damage; }
}
