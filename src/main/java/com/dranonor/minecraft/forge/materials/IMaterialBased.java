package com.dranonor.minecraft.forge.materials;

/**
 * Implemented by units that are made of a single ForgeMaterial.
 */
public interface IMaterialBased
{
    /**
     * Retrieves Forge material that unit based on (or consists of).
     */
    ForgeMaterial getMaterial();
}
