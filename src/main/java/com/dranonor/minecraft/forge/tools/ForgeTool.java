/*
 * Defines a tool item whose combat, mining, enchanting and repair values all come from one
 * material's strength, heaviness, magicability and ore-dictionary name. The constructor takes the
 * damage and speed ranges from the unit config, using the passed ranges only as defaults. It also
 * copies the effective-on sets and sets the harvest level and durability from material strength.
 * The stat getters recompute from the material on every call, so only the two ranges and the sets
 * are stored. The harvest tool class is the lowercased runtime class name, so a subclass sets its
 * tool type through its own class name.
 */
package com.dranonor.minecraft.forge.tools;

import com.dranonor.common.FloatBounds;
import com.dranonor.minecraft.forge.ForgeBounds;
import com.dranonor.minecraft.forge.ForgeMod;
import com.dranonor.minecraft.forge.configs.UnitConfig;
import com.dranonor.minecraft.forge.materials.ForgeMaterial;
import com.dranonor.minecraft.forge.materials.IMaterialBased;
import com.dranonor.minecraft.forge.units.ForgeItem;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;

import java.util.Locale;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ForgeTool extends ForgeItem implements IMaterialBased {

    /**
     * A single name shared by both attribute modifiers built in getAttributeModifiers.
     */
    private String modifierName = "Tool modifier";
    private final ForgeMaterial material;
    private final FloatBounds damageBounds;
    private final FloatBounds speedBounds;
    /**
     * Filled by addAll in the constructor, so the tool holds its own copy of the elements; later
     * changes to the caller's set do not reach it.
     */
    private final Set<Block> blocksEffectiveOn = Sets.newConcurrentHashSet();
    private final Set<Material> materialsEffectiveOn = Sets.newConcurrentHashSet();

    public ForgeTool(ForgeMod mod,
                     UnitConfig config,
                     ForgeMaterial material,
                     FloatBounds damageBounds,
                     FloatBounds speedBounds,
                     Set<Block> blocksEffectiveOn,
                     Set<Material> materialsEffectiveOn
    ) {
        // The unit name is the material's name, and createId adds the class name, e.g. a copper
        // Pickaxe is copper_pickaxe.
        super(mod, config, material.getName(), CreativeTabs.field_78040_i);
        this.material = material;

        // Only the configured values end up in damageBounds. The passed damageBounds supplies the
        // defaults, and the 0 to Float.MAX_VALUE range goes to the config as the allowed range.
        float minDamage = config.getFloat(getConfigCategory(), "minDamage", damageBounds.min,
                new FloatBounds(0f, Float.MAX_VALUE),
                "Defines minimum possible damage for this tool"
        );
        float maxDamage = config.getFloat(getConfigCategory(), "maxDamage", damageBounds.max,
                new FloatBounds(0f, Float.MAX_VALUE),
                "Defines maximum possible damage for this tool"
        );
        this.damageBounds = new FloatBounds(minDamage, maxDamage);

        // Unlike damage, the speed range goes to the config bounded by the shared ATTACK_SPEED
        // range.
        float minSpeed = config.getFloat(getConfigCategory(), "minSpeed", speedBounds.min,
                ForgeBounds.ATTACK_SPEED.getFloatBounds(),
                "Defines minimum possible speed for this tool"
        );
        float maxSpeed = config.getFloat(getConfigCategory(), "maxSpeed", speedBounds.max,
                ForgeBounds.ATTACK_SPEED.getFloatBounds(),
                "Defines maximum possible speed for this tool"
        );
        this.speedBounds = new FloatBounds(minSpeed, maxSpeed);

        this.blocksEffectiveOn.addAll(blocksEffectiveOn);
        this.materialsEffectiveOn.addAll(materialsEffectiveOn);
        // getClass() in a constructor already returns the runtime subclass, so a Pickaxe subclass
        // registers its harvest level under "pickaxe", not "forgetool".
        setHarvestLevel(getToolClass(), calculateHarvestLevel(material.getStrength()));
        func_77656_e(ForgeMaterial.calculateDurability(material.getStrength()));
        func_77625_d(1);
        func_77664_n();
    }

    /**
     * Maps strength onto the damage range with approximateUp. The heaviness argument is accepted
     * but does not enter the result.
     */
    public static float calculateAttackDamage(float materialStrength, float materialHeaviness, FloatBounds damageBounds) {
        return damageBounds.approximateUp(materialStrength);
    }

    /**
     * Maps heaviness onto the speed range with approximateDown, the opposite mapping to the one
     * damage and efficiency use.
     */
    public static float calculateAttackSpeed(float materialHeaviness, FloatBounds speedBounds) {
        return speedBounds.approximateDown(materialHeaviness);
    }

    public static float calculateEfficiency(float materialStrength) {
        return ForgeBounds.HARDNESS.getFloatBounds().approximateUp(materialStrength);
    }

    /**
     * Rounds the mapped value up, so 1.2 gives level 2 and an exact 2.0 stays 2.
     */
    public static int calculateHarvestLevel(float materialStrength) {
        float harvestLevel = ForgeBounds.HARVEST_LEVEL.getFloatBounds().approximateUp(materialStrength);
        return (int) Math.ceil(harvestLevel);
    }

    /**
     * Uses Locale.ENGLISH so the result does not depend on the JVM default locale; for example a
     * class named Pickaxe yields "pickaxe".
     */
    public static String getToolClass(Class<?> classType) {
        return classType.getSimpleName().toLowerCase(Locale.ENGLISH);
    }

    public String getToolClass() {
        return getToolClass(this.getClass());
    }

    /**
     * Only the main hand gets modifiers; every other slot receives an empty multimap. Both
     * modifiers use operation 0 and the UUIDs that ForgeItem exposes. The speed amount is offset
     * by the top of the ATTACK_SPEED range, so with a top of 4 and a tool speed of 1.6 the
     * modifier is -2.4.
     */
    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        Multimap<String, AttributeModifier> multimap = HashMultimap.create();
        if (slot == EntityEquipmentSlot.MAINHAND) {
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
                    new AttributeModifier(field_111210_e, getModifierName(), getAttackDamage(), 0));
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
                    new AttributeModifier(field_185050_h, getModifierName(), -ForgeBounds.ATTACK_SPEED.getFloatBounds().max + getAttackSpeed(), 0));
        }
        return multimap;
    }

    /**
     * Enchantability is derived only from the material's magicability.
     */
    @Override
    public int func_77619_b() {
        return ForgeMaterial.calculateEnchantability(getMaterial().getMagicability());
    }

    /**
     * The repair item is the first ore-dictionary stack under the material's dictionary name,
     * built with a count of 1. The stack being repaired does not enter the check.
     */
    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        ItemStack needMaterial = getItemStackFromOreDict(getMaterial().getId().getDictName(), 1);
        return ItemStack.func_185132_d(repair, needMaterial);
    }

    /**
     * A state counts as effective if its block is listed directly or its block material is listed,
     * so either set alone is enough.
     */
    public boolean isEffectiveOn(IBlockState state) {
        return getBlocksEffectiveOn().contains(state.func_177230_c()) || getMaterialsEffectiveOn().contains(state.func_185904_a());
    }

    /**
     * Effective states get the strength-based efficiency; every other state falls back to the
     * superclass value.
     */
    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        return isEffectiveOn(state) ? getEfficiency() : super.func_150893_a(stack, state);
    }

    /**
     * Recomputed on each call from the material's current values and the configured damage range.
     */
    public float getAttackDamage() {
        return calculateAttackDamage(getMaterial().getStrength(), getMaterial().getHeaviness(), getDamageBounds());
    }

    public float getAttackSpeed() {
        return calculateAttackSpeed(getMaterial().getHeaviness(), getSpeedBounds());
    }

    public float getEfficiency() {
        return calculateEfficiency(getMaterial().getStrength());
    }

    /**
     * Gives the same value the constructor passed to setHarvestLevel, computed again from the
     * material.
     */
    public int getHarvestLevel() {
        return calculateHarvestLevel(getMaterial().getStrength());
    }

    protected String getModifierName() {
        return modifierName;
    }

    /**
     * A hit passes 2 to func_77972_a, the same amount mining a non-effective block costs, and
     * always reports true.
     */
    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(2, attacker);
        return true;
    }

    /**
     * Blocks whose func_185887_b value is exactly 0 cost nothing. Effective blocks pass 1 and all
     * others pass 2, and the method returns true in every case.
     */
    @Override
    public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState state, BlockPos pos, EntityLivingBase entityLiving) {
        if (state.func_185887_b(worldIn, pos) != 0.0D) {
            int damage = isEffectiveOn(state) ? 1 : 2;
            stack.func_77972_a(damage, entityLiving);
        }
        return true;
    }

    @Override
    public ForgeMaterial getMaterial() {
        return material;
    }

    protected Set<Block> getBlocksEffectiveOn() {
        return blocksEffectiveOn;
    }

    protected Set<Material> getMaterialsEffectiveOn() {
        return materialsEffectiveOn;
    }

    protected FloatBounds getDamageBounds() {
        return damageBounds;
    }

    protected FloatBounds getSpeedBounds() {
        return speedBounds;
    }

}
