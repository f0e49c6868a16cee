// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
/** A world of block states, tile entities and entities; nothing is simulated or rendered. */
public class World {
    public final boolean field_72995_K;
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    public final List<BlockPos> updatedBlocks = new ArrayList<>();
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<>();
    public World(boolean isRemote) { field_72995_K = isRemote; }
    public IBlockState func_180495_p(BlockPos pos) { return states.getOrDefault(pos, Blocks.field_150350_a.func_176223_P()); }
    /**
     * Always stores the state and returns true, with no neighbour updates or notifications, unlike
     * the real World, which can return false.
     */
    public boolean func_175656_a(BlockPos pos, IBlockState state) { states.put(pos, state); return true; }
    public TileEntity func_175625_s(BlockPos pos) { return tiles.get(pos); }
    /**
     * Sets only the tile's position, not its world; the real World also gives the tile its world.
     */
    public void func_175690_a(BlockPos pos, TileEntity tile) { tile.func_174878_a(pos); tiles.put(pos, tile); }
    public void func_175713_t(BlockPos pos) { tiles.remove(pos); }
    public boolean func_72838_d(Entity entity) { entity.field_70170_p = this; return entities.add(entity); }
    public Entity func_73045_a(int id) {
        for (Entity entity : entities) if (entity.func_145782_y() == id) return entity;
        return null;
    }
    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) if (entity != except && entity.func_174813_aQ().intersects(box)) found.add(entity);
        return found;
    }
    /**
     * Only records the sound in playedSounds; player, position, category, volume and pitch are
     * ignored and nothing is heard.
     */
    public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) { playedSounds.add(sound); }
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) { updatedBlocks.add(pos); }
}
