// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;
/** The vanilla blocks this mod names, registered under their vanilla names. */
public class Blocks {
    public static final Block field_150350_a = register("air");
    public static final Block STONE = register("stone");
    public static final Block NETHERRACK = register("netherrack");
    public static final Block END_STONE = register("end_stone");
    private static Block register(String name) {
        Block block = new Block(Material.ROCK);
        Block.field_149771_c.register(new ResourceLocation(name), block);
        return block;
    }
}
