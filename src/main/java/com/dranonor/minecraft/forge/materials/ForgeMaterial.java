/*
 * Represents a material as an item whose strength, heaviness, frequency, magicability and ARGB
 * color are read once from the unit config at construction, with the constructor arguments as
 * defaults, and never change afterwards. The static calculate methods turn one normalized property
 * into an armor or tool stat by calling approximateUp on a range from ForgeBounds. The tooltip,
 * toString and getWorthness all read the stored properties through the getters. getWorthness
 * blends the four properties into one weighted value for the economy interface.
 */
package com.dranonor.minecraft.forge.materials;

import com.dranonor.common.Args;
import com.dranonor.common.FloatBounds;
import com.dranonor.minecraft.forge.ForgeBounds;
import com.dranonor.minecraft.forge.ForgeMod;
import com.dranonor.minecraft.forge.configs.ColorARGB;
import com.dranonor.minecraft.forge.configs.ForgeConfig;
import com.dranonor.minecraft.forge.configs.UnitConfig;
import com.dranonor.minecraft.forge.economy.IValuable;
import com.dranonor.minecraft.forge.units.ForgeItem;
import com.mojang.realmsclient.gui.ChatFormatting;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Parent material class.
 */
public class ForgeMaterial extends ForgeItem implements IValuable
{
    private final String name;
    // normalized
    private final float strength;
    /**
     * Like strength, heaviness, frequency and magicability are read with the NORMALIZED bounds, so
     * the calculate methods and getWorthness treat them as values in that range.
     */
    private final float heaviness;
    private final float frequency;
    private final float magicability;

    private final ColorARGB color;
    // constants
    public static final int DURABILITY_FACTOR = 250;

    // creating and converting methods
    public ForgeMaterial(ForgeMod mod, UnitConfig config, String name, float strength, float heaviness, float frequency, float magicability, ColorARGB color)
    {
        // The same name string is passed to the parent as the unit name and is also kept in
        // this.name for getName.
        super(mod, config, name, CreativeTabs.field_78035_l);

        this.name = name;

        // One set of bounds is shared by all four numeric keys, and each constructor argument is
        // only the default handed to the config reader.
        FloatBounds normBounds = ForgeBounds.NORMALIZED.getFloatBounds();
        this.strength = ForgeConfig.getFloat(config, getConfigCategory(), "strength", strength, normBounds,
                "Defines how strong the material is. Affects: physical resistance, durability, weapons & tools power etc.");
        this.heaviness = ForgeConfig.getFloat(config, getConfigCategory(), "heaviness", heaviness, normBounds,
                "Defines how heavy one gramm of the material is. Affects: damage, speed");
        this.frequency = ForgeConfig.getFloat(config, getConfigCategory(), "frequency", frequency, normBounds,
                "Defines how often this material appears in the world. Affects: loot and ore generation.");
        this.magicability = ForgeConfig.getFloat(config, getConfigCategory(), "magicability", magicability, normBounds,
                "Defines how magical the material is. Affects: enchantability, magic resistance.");
        // A null color falls back to ColorARGB.DEFAULT's hex string as the default, and the stored
        // color is always a new ColorARGB parsed from whatever string the config returns.
        String hexARGB = ForgeConfig.getStr(config, getConfigCategory(), "color", (color != null) ? color.getHexARGB() : ColorARGB.DEFAULT.getHexARGB(),
                "Defines a color in ARGB (Alpha, Red, Green, Blue) hex format (0xaarrggbb)");
        this.color = new ColorARGB(hexARGB);
    }

    // Bounded parameters conversion to ItemArmor/ItemTool values
    public static float calculateDamageReduction(float materialStrength)
    {
        // Each calculate method passes one normalized property into approximateUp on its own
        // ForgeBounds range: strength drives damage reduction, durability, hardness and
        // resistance, magicability drives enchantability, and heaviness drives toughness.
        return ForgeBounds.DAMAGE_REDUCTION.getFloatBounds().approximateUp(materialStrength);
    }

    public static int calculateDurability(float materialStrength)
    {
        return ForgeBounds.DURABILITY.getIntBounds().approximateUp(materialStrength);
    }

    public static int calculateEnchantability(float materialMagicability)
    {
        return ForgeBounds.ENCHANTABILITY.getIntBounds().approximateUp(materialMagicability);
    }

    public static float calculateHardness(float materialStrength)
    {
        return ForgeBounds.HARDNESS.getFloatBounds().approximateUp(materialStrength);
    }

    public static float calculateResistance(float materialStrength)
    {
        return ForgeBounds.RESISTANCE.getFloatBounds().approximateUp(materialStrength);
    }

    public static float calculateToughness(float materialHeaviness)
    {
        return ForgeBounds.TOUGHNESS.getFloatBounds().approximateUp(materialHeaviness);
    }

    /**
     * Adds strength, heaviness and magicability lines, each with its own color, before the
     * parent's lines, because super is called last; frequency is not shown in the tooltip.
     */
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced)
    {
        tooltip.add(ChatFormatting.GREEN    + "Strength: "      + this.getStrength());
        tooltip.add(ChatFormatting.YELLOW   + "Heaviness: "     + this.getHeaviness());
        tooltip.add(ChatFormatting.LIGHT_PURPLE + "Magicability: "  + this.getMagicability());

        super.func_77624_a(stack, playerIn, tooltip, advanced);
    }

    // utilities methods
    @Override
    public String toString() {
        // Lists the four numeric properties, then the parent's string through Args.extend; name
        // and color are left out.
        return ForgeMaterial.class.getSimpleName() +
                Args.group(Args.get("strength", getStrength()), Args.get("heaviness", getHeaviness()),
                     Args.get("frequency", getFrequency()), Args.get("magicability", getMagicability())) +
                Args.extend(super.toString());
    }

    // getting and setting methods
    public String getName() {
        return name;
    }

    public float getStrength() {
        return strength;
    }

    public float getHeaviness() {
        return heaviness;
    }

    public float getFrequency() {
        return frequency;
    }

    public float getMagicability() {
        return magicability;
    }

    public ColorARGB getColor() {
        return color;
    }

    @Override
    public float getWorthness() {
        // The weights 0.30, 0.10, 0.40 and 0.20 sum to 1.0, and frequency has the largest share.
        // Heaviness and frequency enter through invertFactor, while strength and magicability
        // count directly. For example, strength 0.5 and magicability 0.5 add 0.15 + 0.10 = 0.25
        // before the two inverted terms.
        return (getStrength() * 0.30F) +
               (ForgeBounds.invertFactor(getHeaviness()) * 0.10F) +
               (ForgeBounds.invertFactor(getFrequency()) * 0.40F) +
               (getMagicability() * 0.20F);
    }

}
