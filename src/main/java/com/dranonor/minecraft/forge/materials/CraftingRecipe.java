/*
 * Describes a crafting recipe whose pattern, output id, amount and component ids are read through
 * ForgeConfig under a category, with the constructor arguments serving as defaults. The static
 * Create helpers build that category from CraftingRecipe and a main or reserve Type, optionally
 * under a head category. isValid checks the shape of the data, and isReadyToRegister checks that
 * the output and every component resolve to item stacks; both write the reason for a false result
 * to statusDescription. getParams lays the recipe out as pattern rows followed by digit-and-stack
 * pairs for shaped recipes, or as stacks alone for shapeless ones, and getOutputStack builds the
 * result.
 */
package com.dranonor.minecraft.forge.materials;

import com.dranonor.common.Args;
import com.dranonor.common.CommonString;
import com.dranonor.minecraft.forge.ForgeBounds;
import com.dranonor.minecraft.forge.ForgeRecipe;
import com.dranonor.minecraft.forge.configs.ForgeConfig;
import com.dranonor.minecraft.forge.configs.IHaveConfig;
import com.dranonor.minecraft.forge.units.ForgeItem;
import com.dranonor.minecraft.forge.units.UnitId;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;

@SuppressWarnings({"unused", "WeakerAccess"})
public class CraftingRecipe extends ForgeRecipe
{
    //pattern contains indexes of crafting
    //components (indexes are 1-base) zero - is empty slot
    //use SPACE trim for human view (not for registered one)
    private final String pattern;

    // Parsed from the id string that the config resolves, not taken directly from the argument.
    private final UnitId        outputId;
    private final int           amount;
    // The list order defines the digits: the component at index i is the one referenced by digit i
    // + 1 in the pattern.
    private final ArrayList<UnitId> components;

    // Null when built through the short public constructor.
    private final ForgeConfig config;

    protected static CraftingRecipe Create(Type type, ForgeConfig cfg,
                                           String pattern, String outputId, int amount, String... components)
    {
        // The category is derived from this class and the type's name, so main and reserve recipes
        // read separate config entries.
        final String category = IHaveConfig.getClassCategory(CraftingRecipe.class, type.name());
        return new CraftingRecipe(cfg, category, pattern, outputId, amount, components);
    }

    protected static CraftingRecipe Create(String headCategory, Type type, ForgeConfig cfg,
                                           String pattern, String outputId, int amount, String... components)
    {
        final String category = IHaveConfig.expandClassCategory(CraftingRecipe.class, headCategory, type.name());
        return new CraftingRecipe(cfg, category, pattern, outputId, amount, components);
    }

    public static CraftingRecipe CreateMain(ForgeConfig cfg, String pattern, String outputId, int amount, String... components)
    {
        return Create(Type.main, cfg, pattern, outputId, amount, components);
    }

    public static CraftingRecipe CreateMain(String headCategory, ForgeConfig cfg, String pattern, String outputId, int amount, String... components)
    {
        return Create(headCategory, Type.main, cfg, pattern, outputId, amount, components);
    }

    public static CraftingRecipe CreateReserve(ForgeConfig cfg, String pattern, String outputId, int amount, String... components)
    {
        return Create(Type.reserve, cfg, pattern, outputId, amount, components);
    }

    public static CraftingRecipe CreateReserve(String headCategory, ForgeConfig cfg, String pattern, String outputId, int amount, String... components)
    {
        return Create(headCategory, Type.reserve, cfg, pattern, outputId, amount, components);
    }


    // Passes a null config and category to the full constructor.
    public CraftingRecipe(String pattern, String outputId, int amount, String... components)
    {
        this(null, null, pattern, outputId, amount, components);
    }


    //pattern with or without spaces, should be 2x2 or 3x3
    public CraftingRecipe(ForgeConfig config, String category,
                          String pattern, String outputId, int amount, String... components)
    {
        // Each value below goes through ForgeConfig with the matching argument as its default.
        this.config = config;

        this.pattern = ForgeConfig.getStr(config, category, "pattern", pattern,
                "Shaped recipe pattern in format <nn nn> or <nnn nnn nnn>.\n" +
                "Where 'n' - number of recipe component (from 1 to 9).\n" +
                "Zero value (0) is for empty slot.\n" +
                "If pattern is empty, then recipe will be treated as shapeless.");

        // This assigns to the parameter, which shadows the field; the field is set from it a few
        // lines down.
        outputId = ForgeConfig.getStr(config, category, "output", outputId,
                "Output unit id.\n" +
                "Id is a basic unit (block or item) identifier in <modId:unitName:meta> format.\n" +
                "ModId can be omitted for vanilla items. Meta can be omitted too if it equals 0.\n" +
                "UnitName must be lowercase, words separated by '_', words order - from private to common (example: black_iron_ore).\n" +
                "Unit name will be automatically converted to ore dictionary name with reverse word order (example: oreIronBlack).\n" +
                "Use '*' char as meta value to specify all possible values.\n" +
                "Also you may use just ore dictionary name as full id.\n");
        this.outputId = new UnitId(outputId);

        // The stack-size bounds from ForgeBounds are handed to the config lookup together with the
        // default.
        this.amount   = ForgeConfig.getInt(config, category, "amount", amount,
                                           ForgeBounds.STACK_SIZE.getIntBounds(),
                                           "Amount of output units.");

        //NOTE: default means crafting components
        final String[] componentsArray = ForgeConfig.getStrArray(config, category, "components", components,
                "Recipe components list.\n" +
                "Components should be represented by its ids.\n" +
                "Id is a basic unit (block or item) identifier in <modId:unitName:meta> format.\n" +
                "ModId can be omitted for vanilla items. Meta can be omitted too if it equals 0.\n" +
                "UnitName must be lowercase, words separated by '_', words order - from private to common (example: black_iron_ore).\n" +
                "Unit name will be automatically converted to ore dictionary name with reverse word order (example: oreIronBlack).\n" +
                "Use '*' char as meta value to specify all possible values.\n" +
                "Also you may use just ore dictionary name as full id.\n");
        // A null array from the config leaves the list empty, which isValid then rejects.
        this.components = new ArrayList<>();
        if(componentsArray != null)
            for(int i = 0; i < componentsArray.length; ++i)
                this.components.add(new UnitId(componentsArray[i]));
    }

    public ItemStack getOutputStack()
    {
        return ForgeItem.getItemStack(outputId, amount);
    }

    //get recipe parameters
    public Object[] getParams()
    {
        // For a pattern of "12 30" with two components, the trimmed text is "1230", so gridSize is
        // 2 and the rows are "12" and "3 ". These are followed by '1', stack1, '2', stack2. A
        // shapeless recipe gets only the stacks.
        final ArrayList<Object> objList = new ArrayList<>();

        if(pattern != null && components != null)
        {
            final String purePattern = getPattern(true);

            // Lengths 4 and 9 give 2 and 3; any other length is truncated by the int cast, and the
            // assert below runs only when assertions are enabled.
            final int gridSize = (int) Math.sqrt(purePattern.length());

            assert gridSize * gridSize == purePattern.length();

            //register lines
            for(int i = 0; i < gridSize; ++i)
            {
                final int beginIndex = i * gridSize;
                final int endIndex = beginIndex + gridSize;
                // Each 0 becomes a space, so an empty slot has no component key.
                objList.add(purePattern.substring(beginIndex, endIndex).replace("0", " "));
            }
        }

        //register components
        if(components != null)
            for(int i = 0; i < components.size(); ++i)
            {
                if(!isShapeless())
                    //register symbol
                    objList.add((String.valueOf(i + 1)).charAt(0));

                //register unit
                objList.add(ForgeItem.getItemStack(components.get(i), 1));
            }

        return objList.toArray();
    }

    // Removes every space, so "12 30" becomes "1230"; a null pattern stays null.
    public String getPattern(boolean trimSpaces)
    {
        return trimSpaces && pattern != null ? pattern.replace(" ", "") : pattern;
    }


    @Override
    public boolean isValid()
    {
        // Reset first so that a message from an earlier failed check does not linger after
        // success.
        statusDescription = "";

        if(UnitId.isNullOrEmpty(outputId) || components == null || components.isEmpty())
        {
            statusDescription = "NULL or EMPTY arguments";
            return false;
        }

        final int LENGTH_SHORT = 4;
        final int LENGTH_FULL  = 9;

        //check pattern
        if(!isShapeless())
        {
            // Only 2x2 or 3x3 grids are accepted once the spaces are removed.
            final int length = getPattern(true).length();

            if(length != LENGTH_SHORT && length != LENGTH_FULL)
            {
                statusDescription = String.format("pattern length is %d, but should be %d or %d",
                                                  length, LENGTH_SHORT, LENGTH_FULL);
                return false;
            }

            for(char ch : getPattern(true).toCharArray())
            {
                final String s = String.valueOf(ch);
                int i = 0;
                try {i = Integer.parseInt(s);}
                catch(Exception e)
                {
                    statusDescription = String.format("pattern has unacceptable char '%s'", s);
                    return false;
                }
                // 0 marks an empty slot; any other digit d must satisfy 1 <= d <=
                // components.size(). For example, with two components '3' becomes index 2, which
                // is not below 2, so it is rejected.
                if(i != 0 && (--i < 0 || i >= components.size()))
                {
                    statusDescription = String.format("pattern '%s' value refers to not existing component", s);
                    return false;
                }
            }
        }

        //check unit ids
        for(UnitId id : components)
            if(UnitId.isNullOrEmpty(id))
            {
                statusDescription = "component name is NULL or EMPTY";
                return false;
            }

        //check NO similar components (only if shapeless)
        if(isShapeless())
        {
            // Duplicates are found through UnitId equality, and only shapeless recipes reject
            // them; a shaped pattern may reuse a digit anyway.
            final ArrayList<UnitId> list = new ArrayList<>();
            for(UnitId id : components)
                if(list.contains(id))
                {
                    statusDescription = "DUPLICATE components";
                    return false;
                }
                else
                    list.add(id);
        }

        return true;
    }

    @Override
    public String toString()
    {
        // Shows the resolved stack when it exists and falls back to the raw output id otherwise.
        return CraftingRecipe.class.getSimpleName() + Args.group(
            Args.get("status",    ForgeRecipe.getStatus(this)),
            Args.get("pattern",   pattern),
            Args.get("output",    getOutputStack() != null ? getOutputStack() : outputId),
            Args.get("components", components));
    }

    @Override
    public boolean isReadyToRegister()
    {
        // Resolves the output with its amount and each component with a count of 1, stopping at
        // the first failure; a null id is reported as "unknown component: null".
        if(getOutputStack() == null)
        {
            statusDescription = "output stack is null!";
            return false;
        }

        for(UnitId id : components)
        {
            if(id == null || ForgeItem.getItemStack(id, 1) == null)
            {
                statusDescription = "unknown component: " + id;
                return false;
            }
        }
        return true;
    }

    @Override
    public ForgeConfig getConfig()
    {
        return config;
    }

    // Only a null or empty pattern counts as shapeless; a pattern of spaces alone counts as shaped
    // and then fails the length check in isValid.
    public boolean isShapeless()
    {
        if(CommonString.isNullOrEmpty(pattern))
            return true;
        return false;
    }
}
