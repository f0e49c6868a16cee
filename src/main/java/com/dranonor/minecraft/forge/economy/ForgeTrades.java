/*
 * Keeps, for each villager career and skill level, a list of item bargains and registers them as
 * trade lists in Forge's villager registry. The constructor creates one config per career under a
 * Trades folder and an empty bargain list for every career and skill. Bargains added through
 * addBargain before init become config defaults; init then reloads whatever the config holds in
 * their place and registers one TradeList per career and skill that shares the live list. When
 * invoked, a TradeList fills a recipe list with a random pick of its bargains.
 */
package com.dranonor.minecraft.forge.economy;

import com.dranonor.common.Args;
import com.dranonor.common.CommonMath;
import com.dranonor.minecraft.forge.ForgeBounds;
import com.dranonor.minecraft.forge.ForgeMain;
import com.dranonor.minecraft.forge.ForgeMod;
import com.dranonor.minecraft.forge.configs.UnitConfig;
import com.dranonor.minecraft.forge.units.ForgeItem;
import com.dranonor.minecraft.forge.units.UnitId;
import com.google.common.collect.Lists;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public abstract class ForgeTrades
{
    public class Exchange
    {
        public final int buyItemCount;
        public final int sellItemCount;


        /**
         * Turns two unit prices into whole counts: the cheaper side is given as a rounded
         * multiple, against one of the other. Prices 2 and 5 give buyItemCount Math.round(2.5) = 3
         * and sellItemCount 1; prices 6 and 2 give 1 and 3; equal prices give 1 and 1. As an inner
         * class it needs an enclosing ForgeTrades instance.
         */
        public Exchange (final float buyItemPrice, final float sellItemPrice)
        {
            if (buyItemPrice < sellItemPrice)
            {
                buyItemCount = Math.round(sellItemPrice / buyItemPrice);
                sellItemCount = 1;
            }
            else
            {
                buyItemCount = 1;
                sellItemCount = Math.round(buyItemPrice / sellItemPrice);
            }
        }
    }


    protected enum Professions
    {
        FARMER, LIBRARIAN, PRIEST, SMITH, BUTCHER, NITWIT;

        public final VillagerRegistry.VillagerProfession instance;


        /**
         * Enum constants are built when the enum is first used, so the villager registry must
         * already hold these professions by then; each lookup happens once and is kept in
         * instance.
         */
        private Professions ()
        {
            instance = VillagerRegistry.instance().getRegistry().getValue(toResLoc());
        }

        public ResourceLocation toResLoc ()
        {
            // The location comes from a UnitId with domain minecraft and the constant's name
            // exactly as written, for example FARMER.
            final UnitId id = new UnitId("minecraft", name());
            return id.toResLoc();
        }
    }


    public enum Careers
    {
        FARMER(Professions.FARMER, 0),
        FISHERMAN(Professions.FARMER, 1),
        SHEPHERD(Professions.FARMER, 2),
        FLETCHER(Professions.FARMER, 3),

        LIBRARIAN(Professions.LIBRARIAN, 0),
        CARTOGRAPHER(Professions.LIBRARIAN, 1),

        CLERIC(Professions.PRIEST, 0),

        ARMOR_SMITH(Professions.SMITH, 0),
        WEAPON_SMITH(Professions.SMITH, 1),
        TOOL_SMITH(Professions.SMITH, 2),

        BUTCHER(Professions.BUTCHER, 0),
        TANNER(Professions.BUTCHER, 1),

        NITWIT(Professions.NITWIT, 0);


        public final VillagerRegistry.VillagerCareer instance;


        private Careers (final Professions profession, final int id)
        {
            // id is the career's index within its profession. Touching Careers first initialises
            // Professions, so the same registry timing applies here.
            instance = profession.instance.getCareer(id);
        }
    }


    public enum Skills
    {
        AMATEUR(1), FENCE(2), MAGNATE(3);


        public static final float BASE_DISCOUNT = .05f;
        public static final float BASE_USED_ITEM_FACTOR = .25f;

        private final int level;


        Skills (final int level)
        {
            this.level = level;
        }

        public float discountPrice (final float price)
        {
            // Each level takes off another 5 percent: a price of 10 at FENCE (level 2) becomes 10
            // - 10 * 0.05 * 2 = 9.
            return price - (price * BASE_DISCOUNT * level);
        }

        public float usedItemPrice (final float price)
        {
            // Scales by a quarter per level: a price of 10 gives 2.5 at AMATEUR and 10 * 0.25 * 3
            // = 7.5 at MAGNATE.
            return price * BASE_USED_ITEM_FACTOR * level;
        }

        @Override
        public String toString ()
        {
            // This text, such as LEVEL 2 - FENCE, is also a config lookup name in init, so
            // changing it changes where saved bargains are read from.
            return String.format("LEVEL %d - %s", level, name());
        }
    }


    public static final float USED_ITEM_DISCOUNT = .75f;

    protected static final String KEY_BARGAINS = "bargains";


    //region TradeList

    protected static class TradeList
        implements EntityVillager.ITradeList
    {
        private final Skills skill;
        /**
         * In init this is the live list held by ForgeTrades, not a copy, so bargains added or
         * reloaded later are seen here.
         */
        private final List<Bargain> bargains;


        public TradeList (final Skills skill, final List<Bargain> bargains)
        {
            this.skill = skill;
            this.bargains = bargains;
        }

        @Override
        public void func_190888_a (final IMerchant merchant, final MerchantRecipeList recipeList, final Random random)
        {
            final List<Bargain> pickedBargains = new ArrayList<>();
            // The count grows with skill level: a roll of 2 gives 2 at AMATEUR and 6 at MAGNATE.
            final int amount = ForgeBounds.BARGAINS_PER_TRADER.getIntBounds().randomBetween() * skill.level;

            // When the list is no longer than the count, every bargain is offered in list order.
            if (bargains.size() <= amount)
            {
                pickedBargains.addAll(bargains);
            }
            else
            {
                // Exactly amount draws are made, and a repeat, judged by Bargain.equals, is
                // skipped rather than drawn again, so the result can hold fewer than amount
                // bargains.
                for (int count = 0; count < amount; count ++)
                {
                    final Bargain randomBargain = CommonMath.Random.from(bargains);
                    if (!pickedBargains.contains(randomBargain))
                        pickedBargains.add(randomBargain);
                }
            }

            // Any recipes already in recipeList are discarded before the picks are added.
            recipeList.clear();
            // Each bargain's sell stack is passed as the recipe's first stack and its buy stack as
            // the second.
            for (final Bargain bargain: pickedBargains)
                recipeList.add(new MerchantRecipe(bargain.sell, bargain.buy));
        }
    }

    //endregion


    public static class Bargain
    {
        public final ItemStack buy;
        public final ItemStack sell;


        public Bargain (final Item buyItem, final int buyCount, final Item sellItem, final int sellCount)
        {
            this(new ItemStack(buyItem, buyCount), new ItemStack(sellItem, sellCount));
        }

        public Bargain (final ItemStack buy, final ItemStack sell)
        {
            this.buy = buy;
            this.sell = sell;
        }

        public boolean isValid ()
        {
            // Both stacks must be present, and each value from func_190916_E must fall within
            // STACK_SIZE bounds; addBargain drops any bargain that fails this.
            return buy != null && ForgeBounds.STACK_SIZE.getIntBounds().encloses(buy.func_190916_E())
                && sell != null && ForgeBounds.STACK_SIZE.getIntBounds().encloses(sell.func_190916_E());
        }

        @Override
        public boolean equals (final Object obj)
        {
            if (this == obj) return true;
            if (obj instanceof Bargain)
            {
                final Bargain bargain = (Bargain)obj;
                // Each side is compared with ItemStack.func_77989_b; TradeList's contains check
                // relies on this to skip repeated picks.
                final boolean equalBuy = ItemStack.func_77989_b(buy, bargain.buy);
                final boolean equalSell = ItemStack.func_77989_b(sell, bargain.sell);
                return equalBuy && equalSell;
            }
            return false;
        }

        @Override
        public String toString ()
        {
            // Fields are written as buy item id, buy value, sell item id, sell value. parse reads
            // the same order, and init depends on this round trip to save and reload bargains.
            return Args.join(
                ForgeItem.getStringId(buy.func_77973_b()),
                buy.func_190916_E(),
                ForgeItem.getStringId(sell.func_77973_b()),
                sell.func_190916_E());
        }

        @Nullable
        public static Bargain parse (final String string)
        {
            final String[] args = Args.split(string);

            // Any failure is caught, such as fewer than four parts, a non-numeric count or a
            // failed lookup. The whole string is logged and null is returned, which addBargain
            // then reports as invalid.
            try
            {
                final Item buyItem = ForgeItem.findItem(new UnitId(args[0]));
                final int buyCount = Integer.valueOf(args[1]);
                final Item sellItem = ForgeItem.findItem(new UnitId(args[2]));
                final int sellCount = Integer.valueOf(args[3]);
                return new Bargain(buyItem, buyCount, sellItem, sellCount);
            }
            catch (final Exception e)
            {
                ForgeMain.instance.getLogger().error("Wrong bargain info in string: '{}'", string);
            }

            return null;
        }
    }


    protected final ForgeMod mod;
    /**
     * Both maps are keyed by career and filled for every career by the constructor, so a lookup
     * with any Careers value finds an entry.
     */
    private final Map<Careers, UnitConfig> configs = new EnumMap<>(Careers.class);
    private final Map<Careers, Map<Skills, List<Bargain>>> bargains = new EnumMap<>(Careers.class);
    private Careers currentCareer;
    private Skills currentSkill;


    public ForgeTrades (final ForgeMod mod)
    {
        this.mod = mod;

        // Each career gets its own UnitConfig in a Trades folder under the mod's config directory,
        // named by the career's constant name.
        final Path baseDir = mod.getConfig().getConfigDir().resolve("Trades");

        for (final Careers career: Careers.values())
        {
            final UnitConfig config = new UnitConfig(baseDir, career.name());
            configs.put(career, config);

            final Map<Skills, List<Bargain>> skillMap = new EnumMap<>(Skills.class);
            // Every skill starts with an empty list, so getBargainList never returns null for a
            // valid career and skill.
            for (final Skills skill: Skills.values())
                skillMap.put(skill, new ArrayList<Bargain>());
            bargains.put(career, skillMap);
        }
    }


    public void init ()
    {
        for (final Careers career: Careers.values())
        {
            final UnitConfig config = configs.get(career);

            for (final Skills skill: Skills.values())
            {
                // The bargains now in the list become the config defaults, in Bargain.toString
                // form.
                final List<String> defaultValues = new ArrayList<>();

                for (final Bargain bargain: getBargainList(career, skill))
                    defaultValues.add(bargain.toString());

                // skill.toString(), such as LEVEL 1 - AMATEUR, and KEY_BARGAINS name where the
                // strings are kept; the last argument is the descriptive text handed to the
                // config.
                final String[] array = config.getStrArray(skill.toString(), KEY_BARGAINS,
                    defaultValues.toArray(new String[0]), "List of all possible bargains for this career and skill.");

                // The list is emptied and refilled from the config, so entries left out of the
                // config are dropped and unparseable ones are logged and skipped; a null array
                // leaves the list empty.
                getBargainList(career, skill).clear();
                if (array != null)
                {
                    for (final String string: array)
                        addBargain(career, skill, Bargain.parse(string));
                }

                final TradeList tradeList = new TradeList(skill, getBargainList(career, skill));
                // Registered at the skill's level, 1 to 3, with the live list rather than a copy.
                career.instance.addTrade(skill.level, tradeList);
            }
        }
    }


    protected List<Bargain> getBargainList (final Careers career, final Skills skill)
    {
        return bargains.get(career).get(skill);
    }


    public void addBargain (final Careers career, final Skills skill, final Item buyItem, final Item sellItem, final Exchange exchange)
    {
        // Passes through the count overload and then the Bargain overload, so all three forms
        // share the same validation.
        addBargain(career, skill, buyItem, exchange.buyItemCount, sellItem, exchange.sellItemCount);
    }


    public void addBargain (final Careers career, final Skills skill, final Item buyItem, final int buyCount, final Item sellItem, final int sellCount)
    {
        final Bargain bargain = new Bargain(buyItem, buyCount, sellItem, sellCount);
        addBargain(career, skill, bargain);
    }


    public void addBargain (final Careers career, final Skills skill, final Bargain bargain)
    {
        // Null or invalid bargains are logged and not stored, so every list holds only bargains
        // that passed isValid.
        if (bargain != null && bargain.isValid())
        {
            getBargainList(career, skill).add(bargain);
        }
        else
        {
            mod.getLogger().error("Invalid bargain: {}", bargain);
        }
    }


    public void clearVanillaTradesList (final Careers career)
    {
        try
        {
            // The career's private trades field is replaced with a new empty list through
            // reflection. getDeclaredField searches only the runtime class of instance, and any
            // failure is printed and ignored, leaving the field as it was.
            final Field field = career.instance.getClass().getDeclaredField("trades");
            field.setAccessible(true);
            field.set(career.instance, Lists.newArrayList());
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }
    }


    public Map<Careers, UnitConfig> getConfigs ()
    {
        // A read-only view over the live map, not a copy.
        return Collections.unmodifiableMap(configs);
    }


    public List<Bargain> getBargains (final Careers career, final Skills skill)
    {
        // A read-only view of the live list, so it reflects later additions and the reload done in
        // init.
        return Collections.unmodifiableList(getBargainList(career, skill));
    }


    public Careers getCurrentCareer ()
    {
        return currentCareer;
    }

    public ForgeTrades setCurrentCareer (final Careers career)
    {
        this.currentCareer = career;
        // Returns this so the career and skill setters can be chained.
        return this;
    }


    public Skills getCurrentSkill ()
    {
        return currentSkill;
    }

    public ForgeTrades setCurrentSkill (final Skills skill)
    {
        this.currentSkill = skill;
        return this;
    }
}
