// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
public class ItemModelMesher {
    public final Map<Item, Map<Integer, ModelResourceLocation>> models = new HashMap<>();
    public final Map<Item, ItemMeshDefinition> definitions = new HashMap<>();
    public void func_178086_a(Item item, int meta, ModelResourceLocation location) { models.computeIfAbsent(item, i -> new HashMap<>()).put(meta, location); }
    public void func_178080_a(Item item, ItemMeshDefinition definition) { definitions.put(item, definition); }
}
