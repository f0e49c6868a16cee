// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.Item;
public class StatList {
    private static final Map<Item, StatBase> BREAK_STATS = new HashMap<>();
    public static StatBase func_188059_c(Item item) { return BREAK_STATS.computeIfAbsent(item, i -> new StatBase()); }
}
