// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
public interface ITileEntityProvider {
    TileEntity func_149915_a(World world, int meta);
}
