// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.entity.player;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.stats.StatBase;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;
public class EntityPlayer extends EntityLivingBase {
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public final Map<StatBase, Integer> stats = new HashMap<>();
    public EntityPlayer(World world) { super(world); }
    public void func_71064_a(StatBase stat, int amount) { stats.merge(stat, amount, Integer::sum); }
    /** Asks the mod's registered gui handler for the client screen and shows it. */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        Object screen = NetworkRegistry.INSTANCE.getClientGuiElement(mod, id, this, world, x, y, z);
        if (screen instanceof net.minecraft.client.gui.GuiScreen)
            Minecraft.func_71410_x().func_147108_a((net.minecraft.client.gui.GuiScreen) screen);
    }
}
