package com.dranonor.minecraft.forge.configs;

import com.dranonor.common.Names;

public interface IHaveConfig {

    ForgeConfig getConfig();

    /**
     * CraftingRecipe with "main" gives "CraftingRecipe.main"; a null category gives the class name.
     */
    static String getClassCategory(final Class<?> cls, final String category) {
        return Names.join(cls.getSimpleName(), category);
    }

    /**
     * "ingotCopper", CraftingRecipe and "main" give "ingotCopper.CraftingRecipe.main".
     */
    static String expandClassCategory(final Class<?> cls, final String headCategory, final String category) {
        return Names.join(headCategory, getClassCategory(cls, category));
    }

    /**
     * "oreCopper" in a SmeltingData gives "oreCopper.SmeltingData".
     */
    default String expandClassCategory(final String headCategory) {
        return expandClassCategory(getClass(), headCategory, null);
    }

}
