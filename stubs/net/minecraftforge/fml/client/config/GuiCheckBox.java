// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraftforge.fml.client.config;

public class GuiCheckBox extends GuiButtonExt {
    private boolean checked;
    public GuiCheckBox(int id, int x, int y, String label, boolean checked) { super(id, x, y, 11, 11, label); this.checked = checked; }
    public boolean isChecked() { return checked; }
}
