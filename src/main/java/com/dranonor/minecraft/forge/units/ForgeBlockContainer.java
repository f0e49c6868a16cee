/*
 * A ForgeBlock backed by a tile entity of class T, which it creates by reflection through that
 * class's no-argument constructor. When the block is broken it removes the tile entity at that
 * position, and it forwards block events to the tile there.
 */
package com.dranonor.minecraft.forge.units;

import com.dranonor.minecraft.forge.ForgeMod;
import com.dranonor.minecraft.forge.configs.UnitConfig;

import javax.annotation.Nullable;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class ForgeBlockContainer<T extends TileEntity> extends ForgeBlock implements ITileEntityProvider {

    private final Class<T> tileEntityClass;

    public ForgeBlockContainer(ForgeMod mod, UnitConfig config, Class<T> tileEntityClass, String name, Material material, CreativeTabs tab) {
        super(mod, config, name, material, tab);
        this.tileEntityClass = tileEntityClass;
        // Has to be set here, after the superclass constructor, because the superclass has already
        // registered the block by then.
        this.field_149758_A = true; // .hasTileEntity = true
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        // Runs the superclass break handling first, then removes the tile entity at the position.
        super.func_180663_b(worldIn, pos, state);
        worldIn.func_175713_t(pos);
    }

    @Override
    public boolean func_189539_a(IBlockState state, World worldIn, BlockPos pos, int id, int param) {
        super.func_189539_a(state, worldIn, pos, id, param);
        TileEntity tileentity = worldIn.func_175625_s(pos);
        // With no tile entity at the position the event is rejected; otherwise the tile's own
        // answer is returned.
        return tileentity == null ? false : tileentity.func_145842_c(id, param);
    }

    public UnitId getTileEntityId() {
        // The tile id reuses this block's registration name combined with "tile" under the same
        // mod id.
        String unitName = UnitId.buildRegName(getId().getRegName(), "tile");
        return new UnitId(getMod().getId(), unitName);
    }

    public Class<T> getTileEntityClass() {
        return tileEntityClass;
    }

    @Nullable
    public TileEntity getTileEntity(World world, BlockPos pos) {
        return world.func_175625_s(pos);
    }

    @Nullable
    public TileEntity func_149915_a(World worldIn, int meta) {
        try {
            // T needs an accessible no-argument constructor. If reflection fails, the stack trace
            // is printed and null is returned, so no tile entity is created.
            return getTileEntityClass().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

}
