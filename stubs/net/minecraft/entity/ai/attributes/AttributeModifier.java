// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;
public class AttributeModifier {
    public final UUID id;
    public final String name;
    public final double amount;
    public final int operation;
    public AttributeModifier(UUID id, String name, double amount, int operation) { this.id = id; this.name = name; this.amount = amount; this.operation = operation; }
}
