// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.client.renderer.block.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
public class ModelBakery {
    public static final Map<Item, List<ResourceLocation>> variants = new HashMap<>();
    public static void registerItemVariants(Item item, ResourceLocation... names) { variants.put(item, Arrays.asList(names)); }
}
