// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.relauncher.Side;
public class FMLInitializationEvent extends FMLStateEvent {
    public FMLInitializationEvent(Side side) { super(side); }
}
