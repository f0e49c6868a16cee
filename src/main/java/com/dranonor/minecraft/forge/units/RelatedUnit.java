/*
 * Resolves a block, a block state and an item from a UnitId, whose text a config "id" entry can
 * override. Each getter looks up its value on first use and caches it in a field. The block and
 * item lookups try the id directly first, then fall back to the stack that
 * ForgeItem.getItemStackFromOreDict returns for the id's dictionary name. The block state is built
 * from the resolved block and the id's meta.
 */
package com.dranonor.minecraft.forge.units;

import com.dranonor.common.Args;
import com.dranonor.minecraft.forge.configs.ForgeConfig;
import com.dranonor.minecraft.forge.configs.IHaveConfig;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class RelatedUnit implements IHaveConfig {
    protected final ForgeConfig config;
    private final UnitId id;

    private Block block = null;
    private IBlockState blockState = null;
    private Item item = null;

    public RelatedUnit(String id) {this(null, null, id);}

    public RelatedUnit(ForgeConfig config, String category, String id) {
        this.config = config;
        // The constructor argument is only the default; the config value under the expanded
        // category's "id" key takes precedence and is then parsed into the UnitId.
        id = ForgeConfig.getStr(config, expandClassCategory(category), "id", id,
                UnitId.DESCRIPTION);
        this.id = new UnitId(id);
    }

    @Nullable
    public Block getBlock() {
        // Only a non-null result is cached, so while nothing is found, every call repeats both the
        // direct and the ore dictionary lookup.
        if (block == null) {
            block = getId().findBlock();
            if (block == null) {
                ItemStack stack = ForgeItem.getItemStackFromOreDict(getId().getDictName(), 1);
                if (stack != null) block = ForgeBlock.findBlock(stack.func_77973_b());
            }
        }
        return block;
    }

    @Nullable
    public IBlockState getBlockState() {
        if (blockState == null && getBlock() != null)
            blockState = ForgeBlock.getBlockState(getBlock(), getId().getMeta());
        return blockState;
    }

    @Nullable
    public Item getItem() {
        if (item == null) {
            item = ForgeItem.findItem(getId());
            if (item == null) {
                ItemStack stack = ForgeItem.getItemStackFromOreDict(getId().getDictName(), 1);
                if (stack != null) item = stack.func_77973_b();
            }
        }
        return item;
    }

    public String getStatus() {
        return isRegistered() ? "OK" : "NOT REGISTERED";
    }

    /**
     * Calling this triggers the lazy lookups, and the item is looked up only when no block is
     * found.
     */
    public boolean isRegistered() {return getBlock() != null || getItem() != null;}

    public String toString() {
        // Arguments are evaluated left to right, so getStatus has already looked up the block
        // before the block and item fields are read; item can still print null when a block was
        // found.
        return getClass().getSimpleName() + Args.group(
                Args.get("status", getStatus()), Args.get("id", getId()), Args.get("block", block), Args.get("item", item));
    }

    public ForgeConfig getConfig() {return config;}

    public UnitId getId() {return id;}
}
