// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package org.lwjgl.opengl;

/** Nothing renders: the normal is only kept. */
public class GL11 {
    public static final int GL_QUADS = 7;
    public static final float[] normal = new float[3];
    public static void glNormal3f(float x, float y, float z) { normal[0] = x; normal[1] = y; normal[2] = z; }
}
