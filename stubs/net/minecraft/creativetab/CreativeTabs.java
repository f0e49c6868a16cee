// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;
public abstract class CreativeTabs {
    public static final CreativeTabs field_78035_l = new CreativeTabs("materials") { public ItemStack func_78016_d() { return null; } };
    public static final CreativeTabs field_78040_i = new CreativeTabs("tools") { public ItemStack func_78016_d() { return null; } };
    private final String label;
    public CreativeTabs(String label) { this.label = label; }
    public abstract ItemStack func_78016_d();
}
