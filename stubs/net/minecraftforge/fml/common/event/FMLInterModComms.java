// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraftforge.fml.common.event;

public class FMLInterModComms {
    public static class IMCEvent extends FMLEvent {
    }
}
