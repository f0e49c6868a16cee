/*
 * A creative tab whose icon is an ItemStack made from a block's item; the client-side override
 * hands back that stack, which stays null until setIcon receives a non-null block.
 */
package com.dranonor.minecraft.forge;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ForgeCreativeTab extends CreativeTabs {

    private ItemStack icon;

    public ForgeCreativeTab(final String modId, final Block icon) {
        this(modId);
        setIcon(icon);
    }

    public ForgeCreativeTab(final String modId) {
        super(modId);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public ItemStack func_78016_d() {
        return icon;
    }

    public ForgeCreativeTab setIcon(final Block icon) {
        // A null block leaves any earlier icon in place. Returning this lets the call be chained
        // after construction.
        if (icon != null)
            this.icon = new ItemStack(Item.func_150898_a(icon));
        return this;
    }

}
