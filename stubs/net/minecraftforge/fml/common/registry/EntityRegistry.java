// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
public class EntityRegistry {
    public static final Map<ResourceLocation, Class<? extends Entity>> entities = new HashMap<>();
    public static final Map<ResourceLocation, Integer> ids = new HashMap<>();
    public static void registerModEntity(ResourceLocation name, Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        entities.put(name, entityClass);
        ids.put(name, id);
    }
}
