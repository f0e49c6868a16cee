/*
 * Tests how crafting and smelting recipes reach GameRegistry through a mod's registrator. It also
 * covers how recipes that are not ready are logged or replaced by a reserve recipe, and which
 * shaped patterns are valid. The first test adds recipes during TestMod's pre-init and inspects
 * the registry's shaped, shapeless and smelting records after the launch. The second test checks
 * validity and status text without a launch, plus one recipe written to a config file and read
 * back.
 */
package com.dranonor.minecraft.forge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dranonor.minecraft.forge.configs.UnitConfig;
import com.dranonor.minecraft.forge.materials.CraftingRecipe;
import com.dranonor.minecraft.forge.materials.SmeltingRecipe;
import com.dranonor.minecraft.forge.units.ForgeBlock;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Test;

public class RecipesTest {

    /**
     * Built in the launch callback; its item is looked up in the registry after the launch.
     */
    private ForgeBlock steel;

    /**
     * Scans the recorded recipe arrays and returns the first whose element 0, the output stack,
     * holds the given item. It returns null when none matches, so a missing recipe makes the
     * caller fail on indexing.
     */
    private static Object[] recipeFor(Iterable<Object[]> recipes, Item output) {
        for (Object[] recipe : recipes)
            if (((ItemStack) recipe[0]).func_77973_b() == output)
                return recipe;
        return null;
    }

    @Test
    public void recipesRegisterWithTheHostAndFallBack() throws Exception {
        List<String> logged = TestMod.captureLog(TestMod.ID);
        TestMod.launch(Side.SERVER, mod -> {
            UnitConfig config = new UnitConfig(mod.getConfig().getConfigDir(), "Recipes");
            // testmod:never names no known component, so this recipe stays unregistered and is
            // logged with its NOT READY status.
            mod.getRegistrator().addCrafting(new CraftingRecipe(null, "emerald", 1, "testmod:never"));
            steel = new ForgeBlock(mod, config, "steel", Material.IRON, null);
            // Expected to register a shaped 3x3 recipe of iron ingots that makes the steel block,
            // checked through shaped below.
            mod.getRegistrator().addBlockCrafting("iron_ingot", steel.getStringId());
            // The main recipe names a missing component, so the reserve recipe is registered
            // instead. It makes 2 wheat from emerald and iron ingot, and is stored as the output
            // followed by two ingredients, 3 elements.
            mod.getRegistrator().addCrafting(new CraftingRecipe("", "wheat", 3, "testmod:missing"),
                    CraftingRecipe.CreateReserve(config, "", "wheat", 2, "emerald", "iron_ingot"));
            mod.getRegistrator().addSmelting(SmeltingRecipe.CreateMain(config, "emerald", "iron_ingot", 2, 0.5f));
        });

        assertTrue(logged.stream().anyMatch(line -> line.startsWith("remains UNREGISTERED: CraftingRecipe(status=NOT READY<unknown component: testmod:never>")));
        assertFalse(logged.contains("SKIPPED: null"));
        Item steelItem = Item.func_150898_a(steel);
        Object[] shaped = recipeFor(GameRegistry.shapedRecipes, steelItem);
        // Elements 1 to 4 are the three pattern rows and the key character; element 5 is the stack
        // mapped to '1'.
        assertEquals(Arrays.asList("111", "111", "111", '1'), Arrays.asList(shaped).subList(1, 5));
        assertSame(Items.IRON_INGOT, ((ItemStack) shaped[5]).func_77973_b());
        Object[] fallback = recipeFor(GameRegistry.shapelessRecipes, Items.WHEAT);
        assertEquals(2, ((ItemStack) fallback[0]).func_190916_E());
        assertEquals(3, fallback.length);
        // The loop returns on the first entry with emerald as input; reaching the throw means no
        // such smelting entry exists.
        for (Map.Entry<ItemStack, ItemStack> smelting : GameRegistry.smelting.entrySet())
            if (smelting.getKey().func_77973_b() == Items.EMERALD) {
                assertEquals(2, smelting.getValue().func_190916_E());
                // smeltingXp is keyed by the input stack, so the entry's own key is used for the
                // lookup.
                assertEquals(0.5f, GameRegistry.smeltingXp.get(smelting.getKey()), 0f);
                return;
            }
        throw new AssertionError("smelting not registered");
    }

    @Test
    public void craftingValidityRules() throws Exception {
        // Rows are separated by a space and digits index the components from 1; 0 marks an empty
        // slot and becomes a blank, so row 03 is stored as ' 3'.
        CraftingRecipe twoByTwo = new CraftingRecipe("12 03", "emerald", 1, "wheat", "iron_ingot", "emerald");
        assertTrue(twoByTwo.isValid());
        assertEquals("12", twoByTwo.getParams()[0]);
        assertEquals(" 3", twoByTwo.getParams()[1]);
        // After the rows, key characters and their components alternate, so index 6 holds the
        // third key.
        assertEquals('3', twoByTwo.getParams()[6]);
        // Digit 4 points past the three components, which makes the recipe invalid.
        CraftingRecipe fourth = new CraftingRecipe("12 34", "emerald", 1, "wheat", "iron_ingot", "emerald");
        assertFalse(fourth.isValid());
        assertEquals("INVALID<pattern '4' value refers to not existing component>", ForgeRecipe.getStatus(fourth));
        // Rows of unequal length, a non-digit key, an empty pattern with two wheat components, and
        // a pattern without components are all rejected.
        assertFalse(new CraftingRecipe("12 3", "emerald", 1, "wheat", "iron_ingot", "emerald").isValid());
        assertFalse(new CraftingRecipe("1a 11", "emerald", 1, "wheat").isValid());
        assertFalse(new CraftingRecipe("", "emerald", 1, "wheat", "wheat").isValid());
        assertFalse(new CraftingRecipe("11 11", "emerald", 1).isValid());
        Path folder = Files.createTempDirectory("config");
        // The first construction writes the recipe to Recipes.cfg; the second, with a new
        // UnitConfig on the same folder, reads it back as a valid shapeless recipe.
        new CraftingRecipe(new UnitConfig(folder, "Recipes"), "shapeless", null, "emerald", 1, "wheat");
        CraftingRecipe restarted = new CraftingRecipe(new UnitConfig(folder, "Recipes"), "shapeless", null, "emerald", 1, "wheat");
        assertTrue(restarted.isValid() && restarted.isShapeless());
        // An unknown component leaves the recipe valid but not ready, which is the case the first
        // test sees logged.
        CraftingRecipe unknown = new CraftingRecipe("11 11", "emerald", 1, "mymod:nothing");
        assertTrue(unknown.isValid());
        assertFalse(unknown.isReadyToRegister());
        assertEquals("NOT READY<unknown component: mymod:nothing>", ForgeRecipe.getStatus(unknown));
    }

}
