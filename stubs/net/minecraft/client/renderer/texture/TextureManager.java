// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;
public class TextureManager {
    public ResourceLocation bound;
    public void func_110577_a(ResourceLocation texture) { bound = texture; }
}
