// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
public class GuiLabel extends Gui {
    public final int id;
    public int field_146162_g, field_146174_h;
    public final List<String> lines = new ArrayList<>();
    public boolean centered;
    public GuiLabel(FontRenderer font, int id, int x, int y, int width, int height, int color) { this.id = id; field_146162_g = x; field_146174_h = y; }
    public void func_175202_a(String line) { lines.add(line); }
    public GuiLabel func_175203_a() { centered = true; return this; }
}
