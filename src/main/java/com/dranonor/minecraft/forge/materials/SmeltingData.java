/*
 * Holds how many items one smelt yields and how much experience it gives. Both values are read
 * once from the config, under an expanded category, with the constructor values as defaults and
 * the STACK_SIZE and EXPERIENCE bounds, and they never change afterwards.
 */
package com.dranonor.minecraft.forge.materials;

import com.dranonor.common.Args;
import com.dranonor.minecraft.forge.ForgeBounds;
import com.dranonor.minecraft.forge.configs.ForgeConfig;
import com.dranonor.minecraft.forge.configs.IHaveConfig;

/**
 * Class for loading smelting data from config.
 */
public class SmeltingData implements IHaveConfig
{
    private final ForgeConfig config;
    private final int amount;
    private final float xp;

    // creating and converting methods
    public SmeltingData() {
        // Without a config or category the defaults are one item and zero experience.
        this(null, null, 1, 0f);
    }

    public SmeltingData(ForgeConfig config, String category, ForgeMaterial material) {
        // The experience default comes from the material's strength through the SMELTING_XP range,
        // and the amount default is 1. The material must be non-null, since its strength is read
        // here.
        this(config, category, 1, ForgeBounds.SMELTING_XP.getFloatBounds().approximateUp(material.getStrength()));
    }

    public SmeltingData(ForgeConfig config, String category, int amount, float xp) {
        // The category is replaced by expandClassCategory's result before either key is read, so
        // amount and xp sit under that expanded category.
        category = expandClassCategory(category);

        this.config = config;

        this.amount = ForgeConfig.getInt(config, category, "amount", amount, ForgeBounds.STACK_SIZE.getIntBounds(),
                "How many items will be smelted from this ore");
        this.xp = ForgeConfig.getFloat(config, category, "xp", xp, ForgeBounds.EXPERIENCE.getFloatBounds(),
                "How many experience will be gained from smelting");
    }

    // utilities methods
    @Override
    public String toString() {
        return SmeltingData.class.getSimpleName() +
                Args.group(Args.get("amount", getAmount()), Args.get("xp", getXp()));
    }

    // getting and setting methods
    @Override
    public ForgeConfig getConfig() {
        return this.config;
    }

    public int getAmount() {
        return amount;
    }

    public float getXp() {
        return xp;
    }

}
