/*
 * Base block for a mod's units, tying a Minecraft block to a UnitId, a config category with an
 * enabled flag, and the mod's registrator. The constructor builds the id from the mod id and name,
 * sets the unlocalized name and tab, then hands the block to the registrator. Later, onInit
 * re-reads hardness and resistance from the config, using the values already set as defaults, and
 * saves the config. onInitClient registers the inventory model. Static helpers match block states
 * against ore-dictionary wildcard metadata and resolve blocks from items, ids and world positions.
 */
package com.dranonor.minecraft.forge.units;

import com.dranonor.common.Args;
import com.dranonor.common.FloatBounds;
import com.dranonor.minecraft.forge.ForgeMod;
import com.dranonor.minecraft.forge.ForgeWorld;
import com.dranonor.minecraft.forge.configs.ForgeConfig;
import com.dranonor.minecraft.forge.configs.UnitConfig;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

public class ForgeBlock extends Block implements IForgeUnit {

    public static final int BLOCKS_IN_CHUNK = 16;
    private final UnitEnabled unitEnabled;
    private final ForgeConfig config;
    private final ForgeMod mod;
    private final UnitId id;

    public ForgeBlock(ForgeMod mod, UnitConfig config, String name, Material material, CreativeTabs tab) {
        super(material);
        this.mod = mod;
        this.id = createId(mod.getId(), name);
        this.config = config;
        // The enabled flag lives in this block's config category and defaults to true.
        this.unitEnabled = new UnitEnabled(config, getConfigCategory(), true);
        func_149663_c(getId().getRegName());  // unlocalizedName
        func_149647_a(tab);
        // Runs inside the superclass constructor, so the registrator gets the block before any
        // subclass constructor body has assigned its own fields.
        getMod().getRegistrator().addUnit(this);
    }

    /**
     * Hardness and resistance are set here, before onInit, so they become the config defaults that
     * onInit offers.
     */
    public ForgeBlock(ForgeMod mod, UnitConfig config, String name, Material material, float hardness, float resistance, CreativeTabs tab) {
        this(mod, config, name, material, tab);
        func_149711_c(hardness);
        setResistance(resistance);
    }

    /**
     * True only for the same block and a matching meta, where a wildcard on either side matches
     * anything. For example, meta WILDCARD_VALUE accepts every state of the block.
     */
    public static boolean BlockStateComplyWith(IBlockState state, Block block, int meta) {
        if (state.func_177230_c().equals(block))
            if (meta == OreDictionary.WILDCARD_VALUE || meta == getMeta(state) || getMeta(state) == OreDictionary.WILDCARD_VALUE)
                return true;
        return false;
    }

    @Nullable
    public static Block findBlock(Item item) {
        // Any item that is not an ItemBlock, including null, yields null.
        return (item instanceof ItemBlock) ? ((ItemBlock) item).func_179223_d() : null;
    }

    public static String getStringId(Block block) {
        UnitId id = UnitId.findBlockId(block);
        // String.valueOf turns a missing id into the text "null" rather than returning null.
        return String.valueOf(id);
    }

    public static IBlockState getBlockState(Block block, int meta) {
        // A wildcard meta cannot name one state, so the block's default state stands in for it.
        return (meta == OreDictionary.WILDCARD_VALUE) ? block.func_176223_P() : block.func_176203_a(meta);
    }

    public static Block getBlock(UnitId blockId, Block defaultBlock) {
        Block block = blockId.findBlock();
        return (block != null) ? block : defaultBlock;
    }

    /**
     * A null world or position falls back to Blocks.field_150350_a instead of throwing.
     */
    public static Block getBlock(World world, BlockPos pos) {
        return (world != null && pos != null)
                ? world.func_180495_p(pos).func_177230_c()
                : Blocks.field_150350_a;
    }

    public static int getMeta(IBlockState blockState) {
        return blockState.func_177230_c().func_176201_c(blockState);
    }

    public float getHardness() {
        return field_149782_v;
    }

    public float getResistance() {
        return field_149781_w;
    }

    /**
     * Writes the field directly and returns this for chaining. func_149752_b routes through here,
     * so both paths store the same value.
     */
    public ForgeBlock setResistance(float resistance) {
        field_149781_w = resistance;
        return this;
    }

    public ForgeBlock setLightValue(int value) {
        field_149784_t = value;
        return this;
    }

    /**
     * Does nothing on the client. On the server it spawns primed TNT centred on the block's x and
     * z at its base y, credits the igniter, and plays the sound at the TNT's position.
     */
    protected void explode(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase igniter) {
        if (ForgeWorld.isServerSide(worldIn)) {
            EntityTNTPrimed tnt = new EntityTNTPrimed(worldIn,
                    pos.func_177958_n() + 0.5F,
                    pos.func_177956_o(),
                    pos.func_177952_p() + 0.5F,
                    igniter);
            worldIn.func_72838_d(tnt);
            worldIn.func_184148_a(null, tnt.field_70165_t, tnt.field_70163_u, tnt.field_70161_v,
                    SoundEvents.field_187904_gd, SoundCategory.BLOCKS, 1.0F, 1.0F);
        }
    }

    @Override
    public String toString() {
        // The harvest level is reported for the default state only.
        return ForgeBlock.class.getSimpleName() + Args.group(
                Args.get("status", IForgeUnit.getStatus(this)),
                Args.get("regName", getId().getRegName()),
                Args.get("enabled", isEnabled()),
                Args.get("hardness", getHardness()),
                Args.get("resistance", getResistance()),
                Args.get("harvestLevel", getHarvestLevel(func_176223_P()))
        );
    }

    @Override
    public boolean isEnabled() {
        return unitEnabled.isEnabled();
    }

    @Override
    public boolean isRegistered() {
        // A result of -1 from func_149682_b means the block has no registry id yet.
        return Block.func_149682_b(this) != -1;
    }

    @Override
    public void onInit() {
        // The allowed range starts at -1 because, as the description says, -1 makes the block
        // indestructible; resistance is bounded below by 0.
        float hardness = ForgeConfig.getFloat(getConfig(), getConfigCategory(), "hardness", getHardness(),
                new FloatBounds(-1f, Float.MAX_VALUE),
                "Defines how many hits it takes to break the block.\n -1 makes the block indestructible."
        );
        float resistance = ForgeConfig.getFloat(getConfig(), getConfigCategory(), "resistance", getResistance(),
                new FloatBounds(0f, Float.MAX_VALUE),
                "Defines the block resistance to explosions."
        );
        func_149711_c(hardness);
        setResistance(resistance);
        // Only a non-null config is saved; the values read above are applied either way.
        if (getConfig() != null)
            getConfig().save();
    }

    @Override
    public boolean isReadyToRegister() {
        return true;
    }

    @Override
    public UnitId getId() {
        return id;
    }

    @Override
    public ForgeConfig getConfig() {
        return config;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onInitClient() {
        // Client-only. The model is registered for this block's item, using the meta held in the
        // unit id.
        getMod().getRegistrator().registerItemModel(Item.func_150898_a(this), getId().getMeta(), getId().toModelResLoc_Inventory());
    }

    @Override
    public ForgeMod getMod() {
        return mod;
    }

    /**
     * Overrides the superclass resistance setter so every resistance change goes through the
     * ForgeBlock version.
     */
    public Block func_149752_b(float resistance) {
        return setResistance(resistance);
    }

}
