// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
public class OreDictionary {
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;
    private static final Map<String, List<ItemStack>> ORES = new HashMap<>();
    public static void registerOre(String name, Block block) { registerOre(name, new ItemStack(block, 1)); }
    public static void registerOre(String name, Item item) { registerOre(name, new ItemStack(item, 1)); }
    public static void registerOre(String name, ItemStack stack) { ORES.computeIfAbsent(name, n -> new ArrayList<>()).add(stack); }
    public static List<ItemStack> getOres(String name, boolean alwaysCreateEntry) {
        List<ItemStack> ores = ORES.get(name);
        if (ores == null && alwaysCreateEntry) ORES.put(name, ores = new ArrayList<>());
        // Forge gives an unmodifiable list. This stub returns the live, mutable list or a new
        // empty one.
        return ores != null ? ores : new ArrayList<>();
    }
}
