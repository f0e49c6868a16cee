// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
/** Nothing is drawn; a click is handed to actionPerformed. */
public class GuiScreen extends Gui {
    protected Minecraft field_146297_k;
    public int field_146294_l, field_146295_m;
    protected FontRenderer field_146289_q;
    protected List<GuiButton> field_146292_n = new ArrayList<>();
    protected List<GuiLabel> field_146293_o = new ArrayList<>();
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc; field_146289_q = mc.field_71466_p; field_146294_l = width; field_146295_m = height;
        field_146292_n.clear(); field_146293_o.clear();
        func_73866_w_();
    }
    public void func_73866_w_() { }
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) { }
    public void func_146276_q_() { }
    protected void func_146284_a(GuiButton button) throws IOException { }
    public List<GuiButton> getButtons() { return field_146292_n; }
    public List<GuiLabel> getLabels() { return field_146293_o; }
    public void click(GuiButton button) throws IOException { func_146284_a(button); }
}
