// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraftforge.fml.client.config;

import net.minecraft.client.gui.GuiButton;
public class GuiButtonExt extends GuiButton {
    public GuiButtonExt(int id, int x, int y, int width, int height, String label) { super(id, x, y, width, height, label); }
}
