/*
 * Builds a copper material and a pickaxe inside a server-side TestMod launch, with Materials.cfg
 * written beforehand. It checks the material's strength, color, worth and tooltip, and the tool's
 * harvest level, attack modifiers and wear. A second test builds tin with no config and a pickaxe
 * on an empty temporary folder. It checks max damage, wear per hit and per mined block, and mining
 * efficiency.
 */
package com.dranonor.minecraft.forge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dranonor.common.FloatBounds;
import com.dranonor.minecraft.forge.configs.ColorARGB;
import com.dranonor.minecraft.forge.configs.UnitConfig;
import com.dranonor.minecraft.forge.materials.ForgeMaterial;
import com.dranonor.minecraft.forge.tools.ForgeTool;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Test;

public class MaterialsTest {

    static class Pickaxe extends ForgeTool {
        Pickaxe(ForgeMod mod, UnitConfig config, ForgeMaterial material) {
            super(mod, config, material, new FloatBounds(1f, 9f), new FloatBounds(0.8f, 1.6f),
                    Collections.<Block>emptySet(), Collections.singleton(Material.ROCK));
        }
    }

    private ForgeMaterial copper;
    private Pickaxe pickaxe;

    @Test
    public void materialAndToolTakeTheirValuesFromConfig() throws Exception {
        TestMod.launch(Side.SERVER, mod -> {
            Path folder = mod.getConfig().getConfigDir();
            TestMod.writeConfig(folder, "Materials.cfg", "forgematerialCopper {\n strength=2\n}\n");
            UnitConfig config = new UnitConfig(folder, "Materials");
            // An upper-case color without the 0x prefix reads back lower-case, with 0x and eight
            // hex digits.
            copper = new ForgeMaterial(mod, config, "copper", 0.5f, 0.25f, 0.5f, 1f, new ColorARGB("FF804020"));
            pickaxe = new Pickaxe(mod, config, copper);
        });

        assertEquals(1f, copper.getStrength(), 0f);
        assertEquals("0xff804020", copper.getColor().getHexARGB());
        assertEquals(0.775f, copper.getWorthness(), 1e-6f);
        List<String> tooltip = new ArrayList<>();
        copper.func_77624_a(new ItemStack(copper), null, tooltip, false);
        // The tooltip has three lines, and the first ends with the strength.
        assertEquals(3, tooltip.size());
        assertTrue(tooltip.get(0).endsWith("Strength: 1.0"));

        assertTrue(pickaxe.isRegistered());
        assertEquals(4, pickaxe.getHarvestLevel("pickaxe"));
        List<AttributeModifier> modifiers = new ArrayList<>(pickaxe.getAttributeModifiers(EntityEquipmentSlot.MAINHAND, null).values());
        assertEquals(2, modifiers.size());
        // The two modifiers are told apart by UUID, so the test does not depend on the order of
        // the values collection.
        double damage = modifiers.get(0).id.equals(ForgeTool.getAttackDamageModifierUUID()) ? modifiers.get(0).amount : modifiers.get(1).amount;
        double speed = modifiers.get(0).id.equals(ForgeTool.getAttackSpeedModifierUUID()) ? modifiers.get(0).amount : modifiers.get(1).amount;
        assertEquals(9.0, damage, 1e-6);
        assertEquals(-2.6, speed, 1e-6);
        // The off hand gets no modifiers.
        assertTrue(pickaxe.getAttributeModifiers(EntityEquipmentSlot.OFFHAND, null).isEmpty());
        ItemStack worn = new ItemStack(pickaxe);
        // A single hit through func_77644_a adds 2 damage to the stack.
        pickaxe.func_77644_a(worn, null, null);
        assertEquals(2, worn.func_77952_i());
    }

    @Test
    public void toolWearsOnHitsAndBlocks() throws Exception {
        ForgeMod mod = new TestMod();
        ForgeMaterial tin = new ForgeMaterial(mod, null, "tin", 0.5f, 0.5f, 0.5f, 0.5f, null);
        // A fresh temporary folder holds no Tools.cfg, so the tool's values come from its
        // defaults.
        ItemStack stack = new ItemStack(new Pickaxe(mod, new UnitConfig(Files.createTempDirectory("tools"), "Tools"), tin));
        assertEquals(1000, stack.func_77958_k());
        stack.func_77973_b().func_77644_a(stack, null, null);
        assertEquals(2, stack.func_77952_i());
        Block stone = new Block(Material.ROCK).func_149711_c(1.5f);
        Block wood = new Block(Material.WOOD).func_149711_c(2f);
        Block grass = new Block(Material.WOOD);
        stack.func_77973_b().func_179218_a(stack, null, stone.func_176223_P(), null, null);
        stack.func_77973_b().func_179218_a(stack, null, wood.func_176223_P(), null, null);
        // Together, the three mined blocks of differing hardness raise the stack's damage from 2
        // to 5.
        stack.func_77973_b().func_179218_a(stack, null, grass.func_176223_P(), null, null);
        assertEquals(5, stack.func_77952_i());
        // Rock is in the pickaxe's material set, so stone mines at calculateEfficiency(0.5f); wood
        // is not, and mines at 1.
        assertEquals(ForgeTool.calculateEfficiency(0.5f), stack.func_77973_b().func_150893_a(stack, stone.func_176223_P()), 0f);
        assertEquals(1f, stack.func_77973_b().func_150893_a(stack, wood.func_176223_P()), 0f);
    }

}
