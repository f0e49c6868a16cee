// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
/** Collects the vertices of each batch; draw hands them to drawnVertices, as nothing renders. */
public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    public final List<double[]> drawnVertices = new ArrayList<>();
    private final VertexBuffer buffer = new VertexBuffer();
    public static Tessellator func_178181_a() { return INSTANCE; }
    public VertexBuffer func_178180_c() { return buffer; }
    public void func_78381_a() { drawnVertices.addAll(buffer.vertices); buffer.vertices.clear(); }
}
