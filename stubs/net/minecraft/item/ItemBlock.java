// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;
public class ItemBlock extends Item {
    private final Block block;
    public ItemBlock(Block block) { this.block = block; BLOCK_TO_ITEM.put(block, this); }
    public Block func_179223_d() { return block; }
}
