// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraftforge.fml.common.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
public enum NetworkRegistry {
    INSTANCE;
    private final Map<String, SimpleNetworkWrapper> channels = new HashMap<>();
    private final Map<Object, List<IGuiHandler>> guiHandlers = new HashMap<>();
    public SimpleNetworkWrapper newSimpleChannel(String name) { return channels.computeIfAbsent(name, n -> new SimpleNetworkWrapper()); }
    /**
     * Keeps every handler registered for a mod, and the lookup below returns the first non-null
     * element; the real registry holds one handler per mod.
     */
    public void registerGuiHandler(Object mod, IGuiHandler handler) { guiHandlers.computeIfAbsent(mod, m -> new ArrayList<>()).add(handler); }
    public Object getClientGuiElement(Object mod, int id, EntityPlayer player, World world, int x, int y, int z) {
        for (IGuiHandler handler : guiHandlers.getOrDefault(mod, new ArrayList<>())) {
            Object element = handler.getClientGuiElement(id, player, world, x, y, z);
            if (element != null) return element;
        }
        return null;
    }
}
