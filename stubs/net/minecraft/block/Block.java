// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
/** States are (block, meta) pairs. */
public class Block {
    public static final RegistryNamespaced<ResourceLocation, Block> field_149771_c = new RegistryNamespaced<>();
    protected float field_149782_v;
    protected float field_149781_w;
    protected int field_149784_t;
    protected boolean field_149758_A;
    protected final Material material;
    private String unlocalizedName;
    private CreativeTabs tab;
    private final Map<Integer, IBlockState> states = new HashMap<>();
    private final Map<String, Integer> harvestLevels = new HashMap<>();
    public Block(Material material) { this.material = material; }
    public static Block func_149684_b(String name) { return field_149771_c.func_82594_a(new ResourceLocation(name)); }
    public static int func_149682_b(Block block) { return field_149771_c.getIDForObject(block); }
    public IBlockState func_176223_P() { return func_176203_a(0); }
    /**
     * Each meta gets its own cached state in this stub, whereas vanilla Block, unless overridden,
     * returns the default state for every meta.
     */
    public IBlockState func_176203_a(int meta) {
        return states.computeIfAbsent(meta, m -> new IBlockState() {
            public Block func_177230_c() { return Block.this; }
            public Material func_185904_a() { return material; }
            public float func_185887_b(World world, BlockPos pos) { return field_149782_v; }
        });
    }
    public int func_176201_c(IBlockState state) {
        for (Map.Entry<Integer, IBlockState> e : states.entrySet()) if (e.getValue() == state) return e.getKey();
        return 0;
    }
    public Block func_149663_c(String name) { unlocalizedName = name; return this; }
    public Block func_149647_a(CreativeTabs tab) { this.tab = tab; return this; }
    public Block func_149711_c(float hardness) { field_149782_v = hardness; if (field_149781_w < hardness * 5) field_149781_w = hardness * 5; return this; }
    public Block func_149752_b(float resistance) { field_149781_w = resistance * 3; return this; }
    public void setHarvestLevel(String toolClass, int level) { harvestLevels.put(toolClass, level); }
    /**
     * The state is ignored here, and the level of whichever tool class the map yields first is
     * returned, or -1 if none is set; Forge keeps one level per meta.
     */
    public int getHarvestLevel(IBlockState state) { return harvestLevels.values().stream().findFirst().orElse(-1); }
    public void func_180663_b(World world, BlockPos pos, IBlockState state) { }
    public boolean func_189539_a(IBlockState state, World world, BlockPos pos, int id, int param) { return false; }
}
