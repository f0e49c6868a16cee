// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraftforge.fml.common.event;

public abstract class FMLEvent {
    public String description() { return getClass().getSimpleName().replace("FML", "").replace("Event", ""); }
}
