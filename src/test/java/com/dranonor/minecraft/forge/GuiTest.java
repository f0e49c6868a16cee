/*
 * Launches a client-side TestMod whose ForgeGui client element is a two-column screen with four
 * controls and one label. The screen opens only for a player in the client's own world. The test
 * checks the layout at 400 by 300. Cancel and done both close the screen, but only done calls
 * onAccept.
 */
package com.dranonor.minecraft.forge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dranonor.common.FloatBounds;
import com.dranonor.common.IntBounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Test;

public class GuiTest {

    /**
     * Records where the screen was opened and counts onAccept calls so the test can assert on
     * them.
     */
    static class SettingsGui extends ForgeGui {
        int accepted;
        BlockPos openedAt;

        SettingsGui(ForgeMod mod) {
            super(mod);
        }

        @Override
        public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
            return null;
        }

        @Override
        public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
            openedAt = new BlockPos(x, y, z);
            // Controls are added before super.func_73866_w_ on each layout pass; six buttons
            // remain after the resize, so an earlier pass is not kept.
            return new Screen() {
                @Override
                public void func_73866_w_() {
                    setColumnsAmount(2);
                    addButton("Mode");
                    addSlider("Power", new FloatBounds(0f, 2f), 0.5f, null);
                    addSlider("Range", new IntBounds(1, 9), 4, null);
                    addLabel("Settings", 0xffffff);
                    addCheckBox("Loud", true);
                    super.func_73866_w_();
                }

                @Override
                protected void onAccept() {
                    accepted++;
                }
            };
        }
    }

    private SettingsGui gui;

    @Test
    public void openedScreenLaysOutControlsInColumns() throws Exception {
        TestMod.launch(Side.CLIENT, mod -> gui = new SettingsGui(mod));
        Minecraft client = Minecraft.func_71410_x();

        // A player in a fresh world, not the client's own, gets no screen.
        gui.openFor(new EntityPlayer(new World(false)), 1, new BlockPos(1, 2, 3));
        assertNull(client.field_71462_r);
        gui.openFor(new EntityPlayer(client.field_71441_e), 1, new BlockPos(1, 2, 3));
        GuiScreen screen = client.field_71462_r;
        assertEquals(new BlockPos(1, 2, 3), gui.openedAt);
        screen.func_146280_a(client, 400, 300);  // a resize runs initGui again

        assertEquals(6, screen.getButtons().size());
        assertEquals(1, screen.getLabels().size());
        // The grid fills row by row at x 47 and 202, with rows 25 apart from y 90; the label takes
        // the cell right of Range, so Loud starts the third row and done and cancel share the
        // fourth.
        int[][] places = { { 47, 90 }, { 202, 90 }, { 47, 115 }, { 47, 140 }, { 47, 165 }, { 202, 165 } };
        for (int i = 0; i < places.length; i++) {
            assertEquals(places[i][0], screen.getButtons().get(i).field_146128_h);
            assertEquals(places[i][1], screen.getButtons().get(i).field_146129_i);
        }
        assertEquals(202, screen.getLabels().get(0).field_146162_g);
        assertEquals(115, screen.getLabels().get(0).field_146174_h);
        assertEquals(150, screen.getButtons().get(3).field_146120_f);
        // Slider captions join the name and value, showing two decimals for float bounds and a
        // whole number for int bounds.
        assertEquals("Power: 0.50", screen.getButtons().get(1).displayString);
        assertEquals("Range: 4", screen.getButtons().get(2).displayString);

        GuiButton cancel = screen.getButtons().get(5);
        assertEquals("gui.cancel", cancel.displayString);
        // Cancel closes the screen without calling onAccept; the screen is then reopened to try
        // done.
        screen.click(cancel);
        assertNull(client.field_71462_r);
        assertEquals(0, gui.accepted);
        gui.openFor(new EntityPlayer(client.field_71441_e), 1, new BlockPos(1, 2, 3));
        GuiButton done = client.field_71462_r.getButtons().get(4);
        assertEquals("gui.done", done.displayString);
        client.field_71462_r.click(done);
        assertEquals(1, gui.accepted);
        assertNull(client.field_71462_r);
    }

}
