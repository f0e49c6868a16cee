// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
/** Keeps what is registered: blocks, items, tile entities, recipes and smelting. */
public class GameRegistry {
    public static final Map<String, Class<? extends TileEntity>> tileEntities = new HashMap<>();
    public static final List<Object[]> shapedRecipes = new ArrayList<>();
    public static final List<Object[]> shapelessRecipes = new ArrayList<>();
    public static final Map<ItemStack, ItemStack> smelting = new HashMap<>();
    public static final Map<ItemStack, Float> smeltingXp = new HashMap<>();
    public static Block register(Block block, ResourceLocation name) { Block.field_149771_c.register(name, block); return block; }
    public static Item register(Item item, ResourceLocation name) { item.setRegistryName(name); return register(item); }
    public static Item register(Item item) { Item.field_150901_e.register(item.getRegistryName(), item); return item; }
    public static void registerTileEntity(Class<? extends TileEntity> tileClass, String id) { tileEntities.put(id, tileClass); }
    /**
     * Forge turns these arguments into a shaped recipe and adds it to the crafting manager. This
     * stub only stores the output followed by the unchecked arguments.
     */
    public static void addShapedRecipe(ItemStack output, Object... params) { shapedRecipes.add(concat(output, params)); }
    public static void addShapelessRecipe(ItemStack output, Object... params) { shapelessRecipes.add(concat(output, params)); }
    public static void addSmelting(ItemStack input, ItemStack output, float xp) { smelting.put(input, output); smeltingXp.put(input, xp); }
    private static Object[] concat(ItemStack output, Object[] params) {
        Object[] recipe = Arrays.copyOf(new Object[] {output}, params.length + 1);
        System.arraycopy(params, 0, recipe, 1, params.length);
        return recipe;
    }
}
