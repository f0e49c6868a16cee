// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;
public class ModelResourceLocation extends ResourceLocation {
    private final String variant;
    public ModelResourceLocation(ResourceLocation location, String variant) { super(location.toString()); this.variant = variant; }
    @Override public String toString() { return super.toString() + "#" + variant; }
}
