// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.passive.EntityVillager.ITradeList;
import net.minecraft.util.ResourceLocation;
/** Holds the vanilla professions with their careers; each career keeps its trade lists per level. */
public class VillagerRegistry {
    private static final VillagerRegistry INSTANCE = new VillagerRegistry();
    private final Registry registry = new Registry();
    private VillagerRegistry() {
        profession("farmer", "farmer", "fisherman", "shepherd", "fletcher");
        profession("librarian", "librarian", "cartographer");
        profession("priest", "cleric");
        profession("smith", "armor", "weapon", "tool");
        profession("butcher", "butcher", "leather");
        profession("nitwit", "nitwit");
    }
    private void profession(String name, String... careers) {
        VillagerProfession profession = new VillagerProfession();
        for (String career : careers) profession.careers.add(new VillagerCareer(career));
        registry.map.put(new ResourceLocation("minecraft", name), profession);
    }
    public static VillagerRegistry instance() { return INSTANCE; }
    public Registry getRegistry() { return registry; }
    public static class Registry {
        private final Map<ResourceLocation, VillagerProfession> map = new HashMap<>();
        public VillagerProfession getValue(ResourceLocation name) { return map.get(name); }
    }
    public static class VillagerProfession {
        private final List<VillagerCareer> careers = new ArrayList<>();
        public VillagerCareer getCareer(int id) { return careers.get(id); }
    }
    public static class VillagerCareer {
        private final String name;
        private List<List<ITradeList>> trades = new ArrayList<>();
        VillagerCareer(String name) { this.name = name; }
        /** Levels start at 1. */
        public VillagerCareer addTrade(int level, ITradeList... tradeLists) {
            while (trades.size() < level) trades.add(new ArrayList<>());
            // Skipped levels are filled with empty lists here, whereas Forge throws when a level
            // more than one above the current count is added.
            for (ITradeList list : tradeLists) trades.get(level - 1).add(list);
            return this;
        }
        public List<ITradeList> getTrades(int level) { return level <= trades.size() ? trades.get(level - 1) : new ArrayList<>(); }
    }
}
