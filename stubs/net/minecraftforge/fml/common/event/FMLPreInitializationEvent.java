// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraftforge.fml.common.event;

import java.io.File;
import net.minecraftforge.fml.relauncher.Side;
public class FMLPreInitializationEvent extends FMLStateEvent {
    private final File configDirectory;
    public FMLPreInitializationEvent(Side side, File configDirectory) { super(side); this.configDirectory = configDirectory; }
    public File getModConfigurationDirectory() { return configDirectory; }
}
