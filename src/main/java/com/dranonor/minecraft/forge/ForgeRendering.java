/*
 * Client-only rendering helpers: access to the item model mesher, and drawing of a textured sprite
 * as a thin slab. renderItemLayerIn2D draws the front and back as single quads. It then builds
 * each of the four edges from one strip per texture column or row, each strip sampled from the
 * centre of its texel, so the sides show the sprite's pixel outline. Every face is its own batch
 * on the shared Tessellator, with its normal set through GL11 just before the batch starts.
 */
package com.dranonor.minecraft.forge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.VertexBuffer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public final class ForgeRendering {

    public static ItemModelMesher getMesher() {
        return Minecraft.func_71410_x().func_175599_af().func_175037_a();
    }

    /**
     * Renders flat rectangular plane for complex sprite
     * Different layers should have different z offsets
     */
    public static void renderItemLayerIn2D(
            int width, int height, float thickness,
            float minX, float minY,
            float maxX, float maxY,
            float minU, float minV,
            float maxU, float maxV,
            double layerOffsetX, double layerOffsetY, double layerOffsetZ) {

        // The same tessellator and buffer serve every face below. Each face follows one pattern:
        // set the normal, call func_181668_a with GL_QUADS and field_181707_g, add the vertices,
        // then call func_78381_a.
        Tessellator tessellator = Tessellator.func_178181_a();
        VertexBuffer worldRenderer = tessellator.func_178180_c();

        // The offsets shrink the rectangle evenly on both sides; e.g. minX 0, maxX 1 and offset
        // 0.01 give x from 0.01 to 0.99. With thickness 0.0625 and layerOffsetZ 0.001, the front
        // sits at z −0.001 and the back at z −0.0615.
        double x1 = minX + layerOffsetX;
        double x2 = maxX - layerOffsetX;
        double y1 = minY + layerOffsetY;
        double y2 = maxY - layerOffsetY;
        double z1 = 0.0 - layerOffsetZ;
        double z2 = layerOffsetZ - thickness;

        // front
        GL11.glNormal3f(0.0F, 0.0f, 1.0f);
        // GL_QUADS: every four vertices make one face. The normal set just before applies to the
        // whole batch.
        worldRenderer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        worldRenderer.func_181662_b(x1, y1, z1).func_187315_a(minU, minV).func_181675_d();
        worldRenderer.func_181662_b(x2, y1, z1).func_187315_a(maxU, minV).func_181675_d();
        worldRenderer.func_181662_b(x2, y2, z1).func_187315_a(maxU, maxV).func_181675_d();
        worldRenderer.func_181662_b(x1, y2, z1).func_187315_a(minU, maxV).func_181675_d();
        tessellator.func_78381_a();
        // back
        GL11.glNormal3f(0.0F, 0.0f, -1.0f);
        worldRenderer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        // The vertices run in the reverse order of the front face, so the quad winds the other way
        // and faces −z.
        worldRenderer.func_181662_b(x1, y2, z2).func_187315_a(minU, maxV).func_181675_d();
        worldRenderer.func_181662_b(x2, y2, z2).func_187315_a(maxU, maxV).func_181675_d();
        worldRenderer.func_181662_b(x2, y1, z2).func_187315_a(maxU, minV).func_181675_d();
        worldRenderer.func_181662_b(x1, y1, z2).func_187315_a(minU, minV).func_181675_d();
        tessellator.func_78381_a();

        // texture pixel
        float halfPixelWidth = 0.5f * (minU - maxU) / width;
        float halfPixelHeight = 0.5f * (minV - maxV) / height;

        // left
        GL11.glNormal3f(-1.0F, 0.0f, 0.0f);
        worldRenderer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        // One quad per texture column, each spanning the full height and depth. Its u is minU + (i
        // + 0.5)(maxU − minU) / width, the centre of column i, so each strip shows a single
        // texel's colour per row. E.g. i 0, width 16, minU 0, maxU 0.5 gives u = 0.015625.
        for (int i = 0; i < width; i++) {
            double x = (float) i / width;
            double u = minU + (maxU - minU) * x - halfPixelWidth;
            // x is reused: first as the 0..1 fraction that gives u, then overwritten with the
            // strip's position on the left edge of column i across the shrunken span.
            x = x1 + i * (maxX - minX - 2 * layerOffsetX) / width;
            worldRenderer.func_181662_b(x, y1, z2).func_187315_a(u, minV).func_181675_d();
            worldRenderer.func_181662_b(x, y1, z1).func_187315_a(u, minV).func_181675_d();
            worldRenderer.func_181662_b(x, y2, z1).func_187315_a(u, maxV).func_181675_d();
            worldRenderer.func_181662_b(x, y2, z2).func_187315_a(u, maxV).func_181675_d();
        }
        tessellator.func_78381_a();
        // right
        GL11.glNormal3f(1.0F, 0.0f, 0.0f);
        worldRenderer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        for (int i = 0; i < width; i++) {
            double x = (float) i / width;
            double u = minU + (maxU - minU) * x - halfPixelWidth;
            // Right-facing strips sit at i + 1, the right edge of column i, so a column's left and
            // right strips are one column width apart while sharing the same centre u.
            x = x1 + (i + 1.0f) * (maxX - minX - 2 * layerOffsetX) / width;
            worldRenderer.func_181662_b(x, y2, z2).func_187315_a(u, maxV).func_181675_d();
            worldRenderer.func_181662_b(x, y2, z1).func_187315_a(u, maxV).func_181675_d();
            worldRenderer.func_181662_b(x, y1, z1).func_187315_a(u, minV).func_181675_d();
            worldRenderer.func_181662_b(x, y1, z2).func_187315_a(u, minV).func_181675_d();
        }
        tessellator.func_78381_a();

        // top
        GL11.glNormal3f(0.0F, 1.0f, 0.0f);
        worldRenderer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        for (int i = 0; i < height; i++) {
            double y = (float) i / height;
            double v = minV + (maxV - minV) * y - halfPixelHeight;
            // Top strips sit at i + 1, the upper edge of row i, and bottom strips at i, the lower
            // edge; v stays at the row centre for both.
            y = y1 + (i + 1.0f) * (maxY - minY - 2 * layerOffsetY) / height;
            worldRenderer.func_181662_b(x1, y, z1).func_187315_a(minU, v).func_181675_d();
            worldRenderer.func_181662_b(x2, y, z1).func_187315_a(maxU, v).func_181675_d();
            worldRenderer.func_181662_b(x2, y, z2).func_187315_a(maxU, v).func_181675_d();
            worldRenderer.func_181662_b(x1, y, z2).func_187315_a(minU, v).func_181675_d();
        }
        tessellator.func_78381_a();
        // bottom
        GL11.glNormal3f(0.0F, -1.0f, 0.0f);
        worldRenderer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        for (int i = 0; i < height; i++) {
            double y = (float) i / height;
            double v = minV + (maxV - minV) * y - halfPixelHeight;
            // The same row-centre v as the top face, but placed at the lower edge of row i, with
            // vertices ordered so the face points down.
            y = y1 + i * (maxY - minY - 2 * layerOffsetY) / height;
            worldRenderer.func_181662_b(x2, y, z1).func_187315_a(maxU, v).func_181675_d();
            worldRenderer.func_181662_b(x1, y, z1).func_187315_a(minU, v).func_181675_d();
            worldRenderer.func_181662_b(x1, y, z2).func_187315_a(minU, v).func_181675_d();
            worldRenderer.func_181662_b(x2, y, z2).func_187315_a(maxU, v).func_181675_d();
        }
        tessellator.func_78381_a();
    }

}
