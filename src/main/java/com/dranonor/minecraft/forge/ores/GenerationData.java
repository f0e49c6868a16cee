/*
 * Holds one ore's world-generation settings, read from a config category with defaults that are
 * either passed in or derived from a material's frequency. At generation time, randomized heights,
 * vein sizes and vein counts are drawn from these settings. The count methods spread their
 * configured value by up to the dispersion fraction through getDispersed, then pass the result
 * through the matching ForgeBounds enclose.
 */
package com.dranonor.minecraft.forge.ores;

import com.dranonor.common.Args;
import com.dranonor.common.CommonMath;
import com.dranonor.minecraft.forge.Dimensions;
import com.dranonor.minecraft.forge.ForgeBounds;
import com.dranonor.minecraft.forge.configs.ForgeConfig;
import com.dranonor.minecraft.forge.configs.UnitConfig;
import com.dranonor.minecraft.forge.materials.ForgeMaterial;

import net.minecraft.block.Block;

public class GenerationData {

    private final int minY, maxY;
    private final int blocksInVein, veinsInChunk;
    private final float dispersion;
    private final int dimensionId;
    private final int targetBlockId;

    /**
     * Derives defaults from the material: minY is the bottom of the ORE_Y bounds, while maxY, vein
     * size and vein count each come from approximateUp on their own bounds with the material's
     * frequency; dispersion defaults to 0.5.
     */
    public GenerationData(UnitConfig config, String category, ForgeMaterial material) {
        this(
                config,
                category,
                ForgeBounds.ORE_Y.getIntBounds().min,
                ForgeBounds.ORE_Y.getIntBounds().approximateUp(material.getFrequency()),
                ForgeBounds.ORE_BLOCKS_IN_VEIN.getIntBounds().approximateUp(material.getFrequency()),
                ForgeBounds.ORE_VEINS_IN_CHUNK.getIntBounds().approximateUp(material.getFrequency()),
                0.5f
        );
    }

    /**
     * Each setting is read through ForgeConfig, with the argument as the default and the named
     * bounds as the allowed range. dimensionId and targetBlockId take no arguments and default to
     * the overworld's ID and the numeric id of its replaceable block.
     */
    public GenerationData(UnitConfig config, String category, int minY, int maxY, int blocksInVein, int veinsInChunk, float dispersion) {
        this.minY = ForgeConfig.getInt(config, category, "minY", minY, ForgeBounds.HEIGHT.getIntBounds(),
                "Minimal height which ore will be generated at.");
        this.maxY = ForgeConfig.getInt(config, category, "maxY", maxY, ForgeBounds.HEIGHT.getIntBounds(),
                "Maximal height which ore will be generated at.");
        this.blocksInVein = ForgeConfig.getInt(config, category, "blocksInVein", blocksInVein, ForgeBounds.ORE_BLOCKS_IN_VEIN.getIntBounds(),
                "Number of ore blocks in one vein");
        this.veinsInChunk = ForgeConfig.getInt(config, category, "veinsInChunk", veinsInChunk, ForgeBounds.ORE_VEINS_IN_CHUNK.getIntBounds(),
                "Number of ore veins in one chunk");
        this.dispersion = ForgeConfig.getFloat(config, category, "dispersion", dispersion, ForgeBounds.NORMALIZED.getFloatBounds(),
                "Amount dispersion where 1 means 100%");
        this.dimensionId = ForgeConfig.getInt(config, category, "dimensionId", Dimensions.overworld.ID, ForgeBounds.DIMENSION_ID.getIntBounds(),
                "Dimension which the ore will be generated at.");
        this.targetBlockId = ForgeConfig.getInt(config, category, "targetBlockId", Block.func_149682_b(Dimensions.overworld.replaceableBlockId.findBlock()), ForgeBounds.BLOCK_ID.getIntBounds(),
                "Id of a block which should be replaced by the generated ore.");
    }

    /**
     * The spread is max(1, value × dispersion) times a random float in [0, 1), negated half the
     * time. For example, value 10 with dispersion 0.5 gives a magnitude below 5, so the result
     * lies roughly between 5 and 15. The floor of 1 keeps small or zero values varying by up to
     * one.
     */
    protected int getDispersed(int value) {
        float disp = Math.max(1, value * getDispersion()) * CommonMath.RANDOM.nextFloat();
        if (CommonMath.RANDOM.nextBoolean()) disp = -disp;
        return value + CommonMath.getRounded(disp);
    }

    /**
     * The height range comes straight from the configured minY and maxY, with no dispersion
     * applied.
     */
    public int generateYcoord() {
        return CommonMath.Random.between(getMinY(), getMaxY());
    }

    /**
     * Dispersion can push the count outside the valid vein-size range, so it is enclosed in the
     * ORE_BLOCKS_IN_VEIN bounds.
     */
    public int generateBlocksInVeinAmount() {
        return ForgeBounds.ORE_BLOCKS_IN_VEIN.getIntBounds().enclose(getDispersed(getBlocksInVein()));
    }

    /**
     * Same as the vein size, but enclosed in the ORE_VEINS_IN_CHUNK bounds.
     */
    public int generateVeinsInChunkAmount() {
        return ForgeBounds.ORE_VEINS_IN_CHUNK.getIntBounds().enclose(getDispersed(getVeinsInChunk()));
    }

    @Override
    public String toString() {
        return GenerationData.class.getSimpleName() + Args.group(
                Args.get("minY", getMinY()),
                Args.get("maxY", getMaxY()),
                Args.get("blocksInVein", getBlocksInVein()),
                Args.get("veinsInChunk", getVeinsInChunk()),
                Args.get("dispersion", getDispersion()),
                Args.get("dimensionId", getDimensionId()),
                Args.get("targetBlockId", getTargetBlockId()));
    }

    public int getMinY() {
        return minY;
    }

    public int getMaxY() {
        return maxY;
    }

    public int getBlocksInVein() {
        return blocksInVein;
    }

    public int getVeinsInChunk() {
        return veinsInChunk;
    }

    public float getDispersion() {
        return dispersion;
    }

    public int getDimensionId() {
        return dimensionId;
    }

    public int getTargetBlockId() {
        return targetBlockId;
    }

}
