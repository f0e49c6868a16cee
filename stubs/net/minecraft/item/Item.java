// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
public class Item {
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();
    protected static final UUID field_111210_e = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID field_185050_h = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    /**
     * Only the ItemBlock constructor fills this in the stubs, whereas vanilla fills it when an
     * item block is registered.
     */
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();
    private ResourceLocation registryName;
    private String unlocalizedName;
    private CreativeTabs tab;
    private int maxStackSize = 64;
    private int maxDamage;
    private boolean full3D;
    private final Map<String, Integer> harvestLevels = new HashMap<>();
    /**
     * An unmapped block gives null here, whereas Minecraft 1.11.2 gives the air item.
     */
    public static Item func_150898_a(Block block) { return BLOCK_TO_ITEM.get(block); }
    public static int func_150891_b(Item item) { return field_150901_e.getIDForObject(item); }
    public Item setRegistryName(ResourceLocation name) { registryName = name; return this; }
    public ResourceLocation getRegistryName() { return registryName; }
    public Item func_77655_b(String name) { unlocalizedName = name; return this; }
    public Item func_77637_a(CreativeTabs tab) { this.tab = tab; return this; }
    public Item func_77625_d(int size) { maxStackSize = size; return this; }
    public Item func_77664_n() { full3D = true; return this; }
    public Item func_77656_e(int damage) { maxDamage = damage; return this; }
    public int func_77612_l() { return maxDamage; }
    public void setHarvestLevel(String toolClass, int level) { harvestLevels.put(toolClass, level); }
    public int getHarvestLevel(String toolClass) { return harvestLevels.getOrDefault(toolClass, -1); }
    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced) { }
    public int func_77619_b() { return 0; }
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) { return false; }
    public float func_150893_a(ItemStack stack, IBlockState state) { return 1.0F; }
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) { return false; }
    public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity) { return false; }
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) { return HashMultimap.create(); }
}
