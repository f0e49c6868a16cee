/*
 * Tests villager bargains: reading them from per-career config files, writing coded ones back,
 * rejecting bad ones and feeding the rest into the career trade lists. Bargains are added to a
 * Trades object inside TestMod's pre-init callback, which the field keeps for the assertions after
 * the launch. Both tests call init after all their addBargain calls, and then read the last level
 * 1 trade list.
 */
package com.dranonor.minecraft.forge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dranonor.minecraft.forge.economy.ForgeTrades;
import com.dranonor.minecraft.forge.economy.ForgeTrades.Bargain;
import com.dranonor.minecraft.forge.economy.ForgeTrades.Careers;
import com.dranonor.minecraft.forge.economy.ForgeTrades.Skills;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Test;

public class TradesTest {

    /**
     * A bare subclass used only to create a ForgeTrades for a mod.
     */
    static class Trades extends ForgeTrades {
        Trades(ForgeMod mod) {
            super(mod);
        }
    }

    private ForgeTrades trades;

    @Test
    public void bargainsComeFromConfigAndReachTheCareers() throws Exception {
        TestMod mod = TestMod.launch(Side.SERVER, m -> {
            Path folder = m.getConfig().getConfigDir().resolve("Trades");
            // One valid bargain, one with a non-number count and one with an unknown item; only
            // the first survives, as the size of 1 shows.
            TestMod.writeConfig(folder, "CLERIC.cfg", "LEVEL 1 - AMATEUR {\n bargains <\n"
                    + "  minecraft:emerald, 2, minecraft:iron_ingot, 3\n  minecraft:wheat, x\n  mymod:nothing, 1, minecraft:wheat, 1\n >\n}\n");
            trades = new Trades(m);
            // Exchange(2, 9) gives counts 5 and 1, so FARMER.cfg, which had no file, is written
            // with wheat, 5, emerald, 1.
            trades.addBargain(Careers.FARMER, Skills.FENCE, Items.WHEAT, Items.EMERALD, trades.new Exchange(2f, 9f));
            // CLERIC already has a file, and this coded bargain is absent from the resulting list,
            // which holds only the file's valid line.
            trades.addBargain(Careers.CLERIC, Skills.AMATEUR, Items.WHEAT, 1, Items.EMERALD, 1);
            trades.init();
        });

        Path folder = mod.getConfig().getConfigDir().resolve("Trades");
        assertTrue(TestMod.readConfig(folder, "FARMER.cfg").contains("wheat, 5, emerald, 1"));
        List<Bargain> cleric = trades.getBargains(Careers.CLERIC, Skills.AMATEUR);
        assertEquals(1, cleric.size());
        assertEquals("emerald, 2, iron_ingot, 3", cleric.get(0).toString());

        // The last level 1 list is taken as the one init added for the career's bargains.
        List<EntityVillager.ITradeList> lists = Careers.CLERIC.instance.getTrades(1);
        MerchantRecipeList recipes = new MerchantRecipeList();
        // A wheat recipe is already in the list; afterwards exactly one recipe remains, with iron
        // ingot in buy and a sell count of 2.
        recipes.add(new MerchantRecipe(new ItemStack(Items.WHEAT), new ItemStack(Items.WHEAT)));
        lists.get(lists.size() - 1).func_190888_a(null, recipes, new Random());
        assertEquals(1, recipes.size());
        assertSame(Items.IRON_INGOT, recipes.get(0).buy.func_77973_b());
        assertEquals(2, recipes.get(0).sell.func_190916_E());
    }

    @Test
    public void bargainRules() throws Exception {
        trades = new Trades(TestMod.launch(Side.SERVER, m -> { }));
        ForgeTrades.Exchange cheapBuy = trades.new Exchange(2f, 9f);
        ForgeTrades.Exchange cheapSell = trades.new Exchange(9f, 2f);
        // Swapping the two prices swaps the counts, 5 for 1 against 1 for 5.
        assertEquals(5, cheapBuy.buyItemCount);
        assertEquals(1, cheapBuy.sellItemCount);
        assertEquals(1, cheapSell.buyItemCount);
        assertEquals(5, cheapSell.sellItemCount);
        // MAGNATE takes 15 off a price of 100, and FENCE halves 100 for a used item.
        assertEquals(85f, Skills.MAGNATE.discountPrice(100f), 1e-4f);
        assertEquals(50f, Skills.FENCE.usedItemPrice(100f), 1e-4f);

        Bargain bargain = new Bargain(Items.EMERALD, 64, Items.WHEAT, 1);
        // toString and parse round-trip; a line with only two of the four fields parses to null.
        assertEquals(bargain, Bargain.parse(bargain.toString()));
        assertNull(Bargain.parse("minecraft:emerald, 2"));
        // A count of 65 is rejected and leaves the list empty, while the constructor above
        // accepted 64.
        trades.addBargain(Careers.NITWIT, Skills.MAGNATE, Items.EMERALD, 65, Items.WHEAT, 1);
        assertTrue(trades.getBargains(Careers.NITWIT, Skills.MAGNATE).isEmpty());

        // Twenty bargains that differ only in count; the trade list picks from one up to the
        // BARGAINS_PER_TRADER maximum, and the set check shows no count was picked twice.
        for (int count = 1; count <= 20; count++)
            trades.addBargain(Careers.NITWIT, Skills.AMATEUR, Items.EMERALD, count, Items.WHEAT, 1);
        trades.init();
        List<EntityVillager.ITradeList> lists = Careers.NITWIT.instance.getTrades(1);
        MerchantRecipeList recipes = new MerchantRecipeList();
        lists.get(lists.size() - 1).func_190888_a(null, recipes, new Random());
        assertTrue(recipes.size() >= 1 && recipes.size() <= ForgeBounds.BARGAINS_PER_TRADER.getIntBounds().max);
        HashSet<Integer> counts = new HashSet<>();
        for (MerchantRecipe recipe : recipes)
            assertTrue(counts.add(recipe.sell.func_190916_E()));
    }

}
