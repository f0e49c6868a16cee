// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.block.material;

public class Material {
    public static final Material ROCK = new Material();
    public static final Material WOOD = new Material();
    public static final Material IRON = new Material();
}
