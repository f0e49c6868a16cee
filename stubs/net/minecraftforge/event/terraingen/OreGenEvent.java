// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraftforge.event.terraingen;

import net.minecraftforge.fml.common.eventhandler.Event;
public class OreGenEvent extends Event {
    public static class GenerateMinable extends OreGenEvent {
        public enum EventType { COAL, DIAMOND, DIRT, GOLD, GRAVEL, IRON, LAPIS, REDSTONE, QUARTZ, DIORITE, GRANITE, ANDESITE, EMERALD, CUSTOM }
        private final EventType type;
        public GenerateMinable(EventType type) { this.type = type; }
        public EventType getType() { return type; }
    }
}
