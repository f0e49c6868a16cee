/*
 * Base item for a mod's units, built like ForgeBlock: the constructor creates the UnitId, wires
 * the enabled flag to the config category, sets the unlocalized name and tab, and registers with
 * the mod's registrator. Static helpers convert between UnitIds, registry Items, ore-dictionary
 * entries and ItemStacks, returning null whenever nothing is found. Other helpers apply durability
 * damage, tell broken stacks apart, and make sure a stack carries an NBT compound.
 */
package com.dranonor.minecraft.forge.units;

import com.dranonor.common.Args;
import com.dranonor.common.CommonMath;
import com.dranonor.minecraft.forge.ForgeMain;
import com.dranonor.minecraft.forge.ForgeMod;
import com.dranonor.minecraft.forge.configs.ForgeConfig;
import com.dranonor.minecraft.forge.configs.UnitConfig;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.StatList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

import org.apache.logging.log4j.Logger;

public class ForgeItem extends Item implements IForgeUnit {

    private final UnitEnabled unitEnabled;
    private final ForgeConfig config;
    private final UnitId id;
    private final ForgeMod mod;

    public ForgeItem(ForgeMod mod, UnitConfig config, String name, CreativeTabs tab) {
        this.mod = mod;
        this.id = createId(mod.getId(), name);
        this.config = config;
        this.unitEnabled = new UnitEnabled(config, getConfigCategory(), true);
        func_77655_b(getId().getRegName());  // unlocalizedName
        func_77637_a(tab);
        // Runs at the end of this constructor, so for a subclass such as ForgeTool the registrator
        // receives the item before the subclass's own fields are assigned.
        getMod().getRegistrator().addUnit(this);
    }

    /**
     * Exposes the superclass UUID fields; ForgeTool passes these same fields to its modifiers.
     */
    public static UUID getAttackDamageModifierUUID() {
        return field_111210_e;
    }

    public static UUID getAttackSpeedModifierUUID() {
        return field_185050_h;
    }

    /**
     * Tries the item registry first, using the id's meta for the stack. It falls back to the first
     * ore-dictionary entry only when the item is absent and searchInOreDictToo is set. A null id
     * returns null.
     */
    @Nullable
    public static ItemStack getItemStack(UnitId unitId, int amount, boolean searchInOreDictToo) {
        if (unitId != null) {
            Item item = findItem(unitId);
            if (item != null)
                return new ItemStack(item, amount, unitId.getMeta());
            if (searchInOreDictToo)
                return getItemStackFromOreDict(unitId.getDictName(), amount);
        }
        return null;
    }

    @Nullable
    public static ItemStack getItemStack(UnitId unitId, int amount) {
        return getItemStack(unitId, amount, true);
    }

    /**
     * Returns a stack only for a non-null, registered Block or Item, checking Block first. Every
     * other case logs the reason and returns null.
     */
    @Nullable
    public static ItemStack getItemStackOrNull(IForgeUnit unit, int amount) {
        final String CANT_CREATE_STACK = "Can't create stack: {}";
        Logger logger = ForgeMain.instance.getLogger();
        if (unit != null) {
            if (unit.isRegistered()) {
                if (unit instanceof Block)
                    return new ItemStack((Block) unit, amount);
                else if (unit instanceof Item)
                    return new ItemStack((Item) unit, amount);
                else
                    logger.error(CANT_CREATE_STACK, "specified unit is neither block nor item!");
            } else
                logger.error(CANT_CREATE_STACK, "unit is not registered!");
        } else
            logger.error(CANT_CREATE_STACK, "unit is NULL!");
        return null;
    }

    @Nullable
    public static ItemStack getItemStackFromOreDict(String oreDictName, int amount) {
        // Only the first registered stack is used. A null name or an empty list returns null, and
        // the requested amount is applied to the copy.
        if (oreDictName != null) {
            List<ItemStack> list = OreDictionary.getOres(oreDictName, false);
            if (list != null && !list.isEmpty()) {
                ItemStack stack = list.get(0);
                if (stack != null) {
                    // copy so the registered ore dictionary entry is left untouched
                    stack = stack.func_77946_l();
                    stack.func_190920_e(amount);
                }
                return stack;
            }
        }
        return null;
    }

    @Nullable
    public static Item findItem(String stringId) {
        // Parses the string into a UnitId, then resolves it like the UnitId overload.
        UnitId itemId = new UnitId(stringId);
        return findItem(itemId);
    }

    @Nullable
    public static Item findItem(UnitId itemId) {
        // A null id passes a null key to the registry lookup instead of returning early.
        return Item.field_150901_e.func_82594_a((itemId != null) ? itemId.toResLoc() : null);
    }

    @Nullable
    public static UnitId findItemId(Item item) {
        ResourceLocation location = Item.field_150901_e.func_177774_c(item);
        // Reverse lookup; an item the registry does not know gives a null id.
        return (location != null) ? new UnitId(location.toString()) : null;
    }

    public static String getStringId(Item item) {
        UnitId id = findItemId(item);
        // A missing id becomes the text "null", as in ForgeBlock.getStringId.
        return String.valueOf(id);
    }

    @Override
    public String getClassRegName() {
        // Locale.ROOT keeps the lowercasing independent of the default locale.
        return this.getClass().getSimpleName().toLowerCase(Locale.ROOT);
    }

    @Override
    public String toString() {
        return ForgeItem.class.getSimpleName() + Args.group(
                Args.get("status", IForgeUnit.getStatus(this)),
                Args.get("regName", getId().getRegName()),
                Args.get("enabled", isEnabled())
        );
    }

    @Override
    public boolean isEnabled() {
        return unitEnabled.isEnabled();
    }

    @Override
    public boolean isRegistered() {
        return isRegistered(this);
    }

    @Override
    public void onInit() {
    }

    @Override
    public boolean isReadyToRegister() {
        return true;
    }

    @Override
    public UnitId getId() {
        return id;
    }

    @Override
    public ForgeConfig getConfig() {
        return config;
    }

    /**
     * Players in creative mode take no damage at all, while non-player entities, with no creative
     * flag to check, are always damaged. With destroyBroken false, a broken stack stays at its
     * maximum damage.
     */
    public static void damageItem(int damage, ItemStack stack, EntityLivingBase entity, boolean destroyBroken) {
        EntityPlayer player = (entity instanceof EntityPlayer) ? (EntityPlayer) entity : null;
        if (player == null || !player.field_71075_bZ.field_75098_d) {  // .capabilities.isCreativeMode
            if (stack != null && stack.func_77984_f()) {  // .isItemStackDamageable()
                if (stack.func_96631_a(damage, CommonMath.RANDOM)) {  // .attemptDamageItem()
                    // Pins damage to the maximum so that isBroken, which tests for an exact match,
                    // sees the item as broken.
                    stack.func_77964_b(stack.func_77958_k());  // .setItemDamage(.getMaxDamage())
                }
                // A broken stack loses the broken item, and its damage resets to 0 for the rest.
                if (destroyBroken && isBroken(stack)) {
                    entity.func_70669_a(stack);  // .renderBrokenItemStack
                    // Guards against shrinking an already empty stack.
                    if (stack.func_190916_E() > 0)  // .getCount()
                        stack.func_190918_g(1);  // .shrink(1)
                    stack.func_77964_b(0);  // .setItemDamage(0)
                    if (player != null)
                        player.func_71064_a(StatList.func_188059_c(stack.func_77973_b()), 1);  // .addStat(.getItem())
                }
            }
        }
    }

    public static boolean isBroken(ItemStack stack) {
        // Broken means damage exactly equals the maximum, with null also counting as broken. For
        // example, a maximum of 250 and damage of 250 is broken, while 249 is not.
        return (stack == null || stack.func_77952_i() == stack.func_77958_k());  // .getItemDamage() .getMaxDamage()
    }

    public static boolean notBroken(ItemStack stack) {
        return !isBroken(stack);
    }

    public static boolean isRegistered(Item item) {
        // Null, or an id of -1 from func_150891_b, means the item is not registered.
        return (item != null) && (Item.func_150891_b(item) != -1);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onInitClient() {
        getMod().getRegistrator().registerItemModel(this);
    }

    public static boolean hasNBT(ItemStack stack) {
        return (stack != null) && stack.func_77942_o();  // .hasTagCompound()
    }

    public static void ensureHasNBT(ItemStack stack) {
        // Attaches an empty compound only when none exists, so an existing tag and its data are
        // kept.
        if (stack != null && !hasNBT(stack))
            stack.func_77982_d(new NBTTagCompound());
    }

    @Override
    public ForgeMod getMod() {
        return mod;
    }

}
