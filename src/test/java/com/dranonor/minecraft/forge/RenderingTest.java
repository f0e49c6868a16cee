/*
 * Checks the geometry ForgeRendering draws for a flat item layer, and the helpers for creative tab
 * icons and texture locations. Vertices are read from the Tessellator's recorded list, each as x,
 * y, z, u, v.
 */
package com.dranonor.minecraft.forge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.item.ItemBlock;

import org.junit.Test;

public class RenderingTest {

    @Test
    public void itemLayerIsDrawnAsPlatesAndTexelStrips() {
        List<double[]> vertices = Tessellator.func_178181_a().drawnVertices;
        // The list belongs to the shared Tessellator, so it is cleared first to hold only this
        // call's vertices.
        vertices.clear();
        ForgeRendering.renderItemLayerIn2D(2, 2, 0.0625f, 0f, 0f, 1f, 1f, 0f, 0f, 1f, 1f, 0.1, 0.1, 0.01);

        // A 2x2 texture gives front and back plates of 4 vertices each, then 4 strip directions
        // times 2 strips per direction times 4 vertices, 8 + 32 = 40 in all.
        assertEquals(4 + 4 + 4 * 2 * 4, vertices.size());
        // With both margins 0.1 the plate spans 0.1..0.9 in x and y; front vertices sit at z
        // -0.01, back vertices at -0.0525.
        assertArrayEquals(new double[] { 0.1, 0.1, -0.01, 0, 0 }, vertices.get(0), 1e-6);
        assertArrayEquals(new double[] { 0.9, 0.9, -0.01, 1, 1 }, vertices.get(2), 1e-6);
        assertArrayEquals(new double[] { 0.1, 0.9, -0.0525, 0, 1 }, vertices.get(4), 1e-6);
        // left strip of the second column, right strip of the first, top strip of the first row
        assertArrayEquals(new double[] { 0.5, 0.1, -0.0525, 0.75, 0 }, vertices.get(12), 1e-6);
        assertArrayEquals(new double[] { 0.5, 0.9, -0.0525, 0.25, 1 }, vertices.get(16), 1e-6);
        assertArrayEquals(new double[] { 0.1, 0.5, -0.01, 0, 0.25 }, vertices.get(24), 1e-6);
    }

    @Test
    public void creativeTabIconAndTextureLocations() {
        ForgeCreativeTab tab = new ForgeCreativeTab("testmod");
        // A new tab has no icon stack.
        assertNull(tab.func_78016_d());
        Block marble = new Block(Material.ROCK);
        ItemBlock item = new ItemBlock(marble);
        // setIcon returns the tab so calls chain; the later null leaves the icon taken from
        // marble, whose item is the ItemBlock made above.
        tab.setIcon(marble).setIcon(null);
        assertSame(item, tab.func_78016_d().func_77973_b());

        // Names are lowercased and put under textures/ in a folder for their kind; extra folder
        // arguments such as mobs and red go before the file name, while a null or empty folder
        // adds nothing.
        assertEquals("testmod:textures/blocks/ore.png", ForgeLocating.blockTexture("testmod", "Ore").toString());
        assertEquals("testmod:textures/logo.png", ForgeLocating.customTexture("testmod", "Logo", (String[]) null).toString());
        assertEquals("testmod:textures/entity/mobs/red/cart.png", ForgeLocating.entityTexture("testmod", "Cart", "mobs", "red").toString());
        assertEquals("testmod:textures/gui/panel.png", ForgeLocating.guiTexture("testmod", "panel", "").toString());
    }

}
