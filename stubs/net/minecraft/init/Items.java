// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
/** The vanilla items that trades and recipes name. */
public class Items {
    public static final Item EMERALD = register("emerald");
    public static final Item WHEAT = register("wheat");
    public static final Item IRON_INGOT = register("iron_ingot");
    private static Item register(String name) {
        Item item = new Item();
        Item.field_150901_e.register(new ResourceLocation(name), item);
        return item;
    }
}
