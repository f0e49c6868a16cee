// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.client.gui;

public class GuiButton extends Gui {
    public final int id;
    public int field_146128_h, field_146129_i, field_146120_f, field_146121_g;
    public String displayString;
    public GuiButton(int id, int x, int y, int width, int height, String label) {
        this.id = id; field_146128_h = x; field_146129_i = y; field_146120_f = width; field_146121_g = height; displayString = label;
    }
}
