/*
 * Pairs an input unit id and an output unit id with a SmeltingData, all read from one config
 * category when the recipe is built. The factory methods name that category from this class and a
 * Type, so main and reserve recipes get separate config sections. isValid checks only the ids and
 * the amount, while isReadyToRegister checks that both ids resolve to item stacks. The stack
 * getters look each id up again on every call.
 */
package com.dranonor.minecraft.forge.materials;

import com.dranonor.common.Args;
import com.dranonor.common.Names;
import com.dranonor.minecraft.forge.ForgeRecipe;
import com.dranonor.minecraft.forge.configs.ForgeConfig;
import com.dranonor.minecraft.forge.units.ForgeItem;
import com.dranonor.minecraft.forge.units.UnitId;

import net.minecraft.item.ItemStack;

/**
 * Simple smelting recipe from input to output.
 */
public class SmeltingRecipe extends ForgeRecipe implements ISmeltable
{
    /**
     * Input unit id.
     */
    public final UnitId inputId;
    /**
     * Output unit id.
     */
    public final UnitId outputId;
    /**
     * Smelting data of the recipe.
     */
    public final SmeltingData smeltingData;
    // config
    protected final ForgeConfig config;

    // creating and converting methods

    /**
     * Creates a recipe in the config category of the given type.
     */
    protected static SmeltingRecipe Create(Type type, ForgeConfig config, String inputId, String outputId, int amount, float xp) {
        // The category joins this class's simple name with the type's enum name, so a main recipe
        // and a reserve recipe never share config keys.
        String category = Names.join(SmeltingRecipe.class.getSimpleName(), type.name());
        return new SmeltingRecipe(config, category, inputId, outputId, amount, xp);
    }

    /**
     * Creates a recipe with <b>main</b> type.
     */
    public static SmeltingRecipe CreateMain(ForgeConfig config, String inputName, String outputName, int amount, float xp) {
        // Identical to CreateReserve apart from the Type, which only changes the config category.
        return Create(Type.main, config, inputName, outputName, amount, xp);
    }

    /**
     * Creates a recipe with <b>reserve</b> type.
     */
    public static SmeltingRecipe CreateReserve(ForgeConfig config, String inputName, String outputName, int amount, float xp) {
        return Create(Type.reserve, config, inputName, outputName, amount, xp);
    }

    /**
     * The keys are read in order: input id, output id, then amount and xp through SmeltingData.
     * All of them use the same category, so one config section describes the whole recipe.
     */
    public SmeltingRecipe(ForgeConfig config, String category, String inputName, String outputName, int amount, float xp) {
        this.config = config;

        // The argument is overwritten with the config value before parsing, so the UnitId reflects
        // the config rather than the caller's default.
        inputName = ForgeConfig.getStr(config, category, "inputId", inputName,
                "Input unit id.\n" +
                "Id is a basic unit (block or item) identifier in <modId:unitName:meta> format.\n" +
                "ModId can be omitted for vanilla items. Meta can be omitted too if it equals 0.\n" +
                "UnitName must be lowercase, words separated by '_', words order - from private to common (example: black_iron_ore).\n" +
                "Unit name will be automatically converted to ore dictionary name with reverse word order (example: oreIronBlack).\n" +
                "Use '*' char as meta value to specify all possible values.\n" +
                "Also you may use just ore dictionary name as full id.\n");
        this.inputId = new UnitId(inputName);
        outputName = ForgeConfig.getStr(config, category, "outputId", outputName,
                "Output unit id.\n" +
                "Id is a basic unit (block or item) identifier in <modId:unitName:meta> format.\n" +
                "ModId can be omitted for vanilla items. Meta can be omitted too if it equals 0.\n" +
                "UnitName must be lowercase, words separated by '_', words order - from private to common (example: black_iron_ore).\n" +
                "Unit name will be automatically converted to ore dictionary name with reverse word order (example: oreIronBlack).\n" +
                "Use '*' char as meta value to specify all possible values.\n" +
                "Also you may use just ore dictionary name as full id.\n");
        this.outputId = new UnitId(outputName);

        // The unexpanded category is passed on, and SmeltingData expands it itself before reading
        // amount and xp.
        this.smeltingData = new SmeltingData(config, category, amount, xp);
    }

    /**
     * Creates a recipe without a config.
     */
    public SmeltingRecipe(String inputName, String outputName, int amount, float xp) {
        // With a null config and category the given ids, amount and xp are passed as defaults to
        // the config readers.
        this(null, null, inputName, outputName, amount, xp);
    }

    // utilities methods
    @Override
    public boolean isValid()
    {
        // The checks run in order and the first failure sets statusDescription and returns.
        // Missing or empty ids are reported before a bad amount, and an amount of zero or less
        // fails. Whether the ids name real items is left to isReadyToRegister.
        if (UnitId.isNullOrEmpty(inputId) || UnitId.isNullOrEmpty(outputId)) {
            statusDescription = "NULL or EMPTY arguments";
            return false;
        }

        if (getSmeltingData().getAmount() <= 0) {
            statusDescription = "Wrong amount";
            return false;
        }

        return true;
    }

    public ItemStack getInputStack() {
        // The input is always a single item, while the output stack's size is the configured
        // smelting amount.
        return ForgeItem.getItemStack(inputId, 1);
    }

    public ItemStack getOutputStack() {
        return ForgeItem.getItemStack(outputId, getSmeltingData().getAmount());
    }

    // utilities methods
    @Override
    public String toString() {
        // When an id does not resolve to a stack, the raw UnitId is printed instead. Each stack
        // getter runs twice here, once for the null test and once for the value.
        return SmeltingRecipe.class.getSimpleName() + Args.group(Args.get("status", getStatus(this)),
                Args.get("input", (getInputStack() != null) ? getInputStack() : inputId),
                Args.get("output", (getOutputStack() != null) ? getOutputStack() : outputId),
                Args.get("smeltingData", getSmeltingData()));
    }

    @Override
    public boolean isReadyToRegister() {
        // Resolves both ids with a count of 1, whatever the configured amount, so readiness
        // depends only on both units existing.
        return ForgeItem.getItemStack(inputId, 1) != null &&
               ForgeItem.getItemStack(outputId, 1) != null;
    }

    // getting and setting methods
    @Override
    public SmeltingData getSmeltingData() {
        return smeltingData;
    }

    @Override
    public ForgeConfig getConfig() {
        return this.config;
    }

}
