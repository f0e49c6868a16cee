package com.dranonor.minecraft.forge.materials;

/**
 * Indicates that the implementing object has smelting data.
 */
public interface ISmeltable
{
    /**
     * Get smelter data.
     */
    SmeltingData getSmeltingData();
}
