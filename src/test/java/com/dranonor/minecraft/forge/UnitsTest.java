/*
 * Tests registration of blocks, items and a tile container, with their config entries, across the
 * launch phases. It also tests unit id parsing and item stack helpers. CounterTile, also used by
 * TilesTest, keeps one int as its shared data. Ingot is ready only once its needed block has an
 * id, so the first test can show one unit registered after its block exists and one that never
 * becomes ready.
 */
package com.dranonor.minecraft.forge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dranonor.minecraft.forge.configs.UnitConfig;
import com.dranonor.minecraft.forge.units.ForgeBlock;
import com.dranonor.minecraft.forge.units.ForgeBlockContainer;
import com.dranonor.minecraft.forge.units.ForgeItem;
import com.dranonor.minecraft.forge.units.ForgeTile;
import com.dranonor.minecraft.forge.units.UnitId;

import java.nio.file.Path;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.Test;

public class UnitsTest {

    /**
     * A tile whose only shared data is count, read and written under the key count.
     */
    public static class CounterTile extends ForgeTile {
        public int count;

        @Override
        public void readSharedData(NBTTagCompound compound) {
            count = compound.func_74762_e("count");
        }

        @Override
        public void writeSharedData(NBTTagCompound compound) {
            compound.func_74768_a("count", count);
        }
    }

    /**
     * A container block named copper with CounterTile as its tile; it is expected under
     * testmod:copper_chest, with tile testmod:copper_chest_tile and dictionary name chestCopper.
     */
    static class Chest extends ForgeBlockContainer<CounterTile> {
        Chest(ForgeMod mod, UnitConfig config) {
            super(mod, config, CounterTile.class, "copper", Material.IRON, null);
        }
    }

    static class Ingot extends ForgeItem {
        private final Block neededBlock;

        Ingot(ForgeMod mod, UnitConfig config, String name, Block neededBlock) {
            super(mod, config, name, null);
            this.neededBlock = neededBlock;
        }

        /**
         * An id of -1 is treated as not registered yet, so the ingot waits until its block has a
         * real id.
         */
        @Override
        public boolean isReadyToRegister() {
            return neededBlock == null || Block.func_149682_b(neededBlock) != -1;
        }
    }

    static class Plate extends ForgeItem {
        Plate(ForgeMod mod, UnitConfig config, String name) {
            super(mod, config, name, null);
        }
    }

    /**
     * Set in the launch callback and checked after the launch.
     */
    private Ingot late;
    private Ingot neverReady;
    private Plate disabled;
    private ForgeBlock block;
    private Chest chest;

    @Test
    public void unitsRegisterInTheirPhase() throws Exception {
        TestMod.launch(Side.CLIENT, mod -> {
            Path folder = mod.getConfig().getConfigDir();
            // Disables plateLead before the units read the file, so the lead plate is neither
            // enabled nor registered.
            TestMod.writeConfig(folder, "Units.cfg", "plateLead {\n enabled=false\n}\n");
            UnitConfig config = new UnitConfig(folder, "Units");
            // queued before the block it waits for, so pre-init skips it and init registers it
            chest = new Chest(mod, config);
            late = new Ingot(mod, config, "tin", chest);
            // This block is never registered, so its id stays -1 and the ingot never becomes
            // ready.
            neverReady = new Ingot(mod, config, "lost", new Block(Material.ROCK));
            disabled = new Plate(mod, config, "lead");
            // Hardness 2 and resistance 4 are the defaults written under blockMarble in Units.cfg.
            block = new ForgeBlock(mod, config, "marble", Material.ROCK, 2f, 4f, null);
        });

        assertSame(chest, Block.func_149684_b("testmod:copper_chest"));
        // The chest's ItemBlock is found by the block's resource location, and findBlock maps it
        // back to the same block.
        Item chestItem = Item.field_150901_e.func_82594_a(chest.getId().toResLoc());
        assertSame(chest, ForgeBlock.findBlock(chestItem));
        assertSame(chestItem, OreDictionary.getOres("chestCopper", false).get(0).func_77973_b());
        assertSame(CounterTile.class, GameRegistry.tileEntities.get("testmod:copper_chest_tile"));
        assertTrue(late.isRegistered());
        // The model location is the mod id, the name with its kind suffix, tin becoming tin_ingot,
        // and the inventory variant.
        assertEquals("testmod:tin_ingot#inventory", ForgeRendering.getMesher().models.get(late).get(0).toString());
        assertFalse(neverReady.isRegistered());
        assertFalse(disabled.isEnabled());
        assertFalse(disabled.isRegistered());
        // onInit has read hardness and resistance through the config
        assertTrue(block.isRegistered());
        assertEquals(2f, block.getHardness(), 0f);
        assertTrue(TestMod.readConfig(TestMod.instance.getConfig().getConfigDir(), "Units.cfg").contains("blockMarble {"));
    }

    @Test
    public void unitIdParsesNamesAndFindsUnits() {
        // The id splits into mod, name and meta; the dictionary name is the words reversed and
        // camel-cased, black_iron_ore giving oreIronBlack.
        UnitId id = new UnitId("mymod:black_iron_ore:*");
        assertEquals("mymod", id.getModId());
        assertEquals("oreIronBlack", id.getDictName());
        assertEquals("mymod:black_iron_ore:*", id.toString());
        // The minecraft prefix and meta 0 are dropped from toString, while the * meta above is
        // kept.
        assertEquals("stone", new UnitId("minecraft:stone:0").toString());
        // from adds the minecraft mod id when none is given.
        assertEquals(new UnitId("minecraft", "iron_ingot"), UnitId.from("iron_ingot"));
        assertEquals(new UnitId("mymod", "thing"), UnitId.from("mymod:thing"));
        assertEquals("mymod:oreIronBlack", new UnitId("mymod", "oreIronBlack").toString());
        assertSame(net.minecraft.init.Blocks.STONE, new UnitId("stone").findBlock());
        assertSame(Items.EMERALD, ForgeItem.findItem("emerald"));
        // An unknown id yields a null stack.
        assertNull(ForgeItem.getItemStack(new UnitId("mymod:nothing"), 1));
    }

    @Test
    public void itemStackHelpers() {
        // Max damage is 10.
        Item sword = new Item().func_77656_e(10);
        ItemStack stack = new ItemStack(sword);
        ForgeItem.ensureHasNBT(stack);
        assertTrue(ForgeItem.hasNBT(stack));
        // 4 damage on a max of 10 leaves the item usable; 20 with false leaves it counted as
        // broken. 20 with true on a stack of 3 with a player uses up one item, leaving 2 with
        // damage back at 0.
        ForgeItem.damageItem(4, stack, null, true);
        assertEquals(4, stack.func_77952_i());
        assertTrue(ForgeItem.notBroken(stack));
        ForgeItem.damageItem(20, stack, null, false);
        assertTrue(ForgeItem.isBroken(stack));
        // A null stack counts as broken.
        assertTrue(ForgeItem.isBroken(null));
        ItemStack three = new ItemStack(sword, 3);
        ForgeItem.damageItem(20, three, new EntityPlayer(new World(false)), true);
        assertEquals(2, three.func_190916_E());
        assertEquals(0, three.func_77952_i());
    }

}
