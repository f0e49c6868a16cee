/*
 * Checks ore generation settings read from a config file and the switch that stops vanilla ore
 * generation. The first test builds a GenerationData inside TestMod's pre-init callback and stores
 * it in a field, because the callback returns nothing; the assertions after the launch read that
 * field. The second test posts events on Forge's ore generation bus and reads the result left on
 * each.
 */
package com.dranonor.minecraft.forge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranonor.minecraft.forge.configs.UnitConfig;
import com.dranonor.minecraft.forge.materials.ForgeMaterial;
import com.dranonor.minecraft.forge.ores.GenerationData;
import com.dranonor.minecraft.forge.ores.VanillaOreGenDisabler;

import java.nio.file.Path;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.OreGenEvent.GenerateMinable;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Test;

public class OresTest {

    /**
     * Set in the launch callback and read by the assertions after it.
     */
    private GenerationData copper;

    @Test
    public void generationDataTakesConfigValuesAndStaysInBounds() throws Exception {
        TestMod mod = TestMod.launch(Side.SERVER, m -> {
            Path folder = m.getConfig().getConfigDir();
            // The player edit sets maxY above the world height and blocksInVein to 4; the other
            // keys are left to their defaults.
            TestMod.writeConfig(folder, "Ores.cfg", "oreCopper {\n maxY=300\n blocksInVein=4\n}\n");
            ForgeMaterial material = new ForgeMaterial(m, null, "copper", 0.5f, 0.5f, 0.5f, 0.5f, null);
            copper = new GenerationData(new UnitConfig(folder, "Ores"), "oreCopper", material);
        });

        // minY was not in the file and keeps its default of 5.
        assertEquals(5, copper.getMinY());
        // The edited 300 comes back clamped to 256.
        assertEquals(256, copper.getMaxY());
        assertEquals(4, copper.getBlocksInVein());
        assertEquals(17, copper.getVeinsInChunk());
        assertEquals(0, copper.getDimensionId());
        assertEquals(Block.func_149682_b(Blocks.STONE), copper.getTargetBlockId());
        String file = TestMod.readConfig(mod.getConfig().getConfigDir(), "Ores.cfg");
        // Keys absent from the edit are written back to Ores.cfg with their resolved values.
        assertTrue(file.contains("veinsInChunk=17") && file.contains("targetBlockId=" + copper.getTargetBlockId()));
        // Random draws are repeated 200 times and each must stay in its range: y in 5..256, vein
        // size in 2..6 for the configured 4, veins per chunk in 8..26 for the default 17.
        for (int i = 0; i < 200; i++) {
            int y = copper.generateYcoord();
            int vein = copper.generateBlocksInVeinAmount();
            int veins = copper.generateVeinsInChunkAmount();
            assertTrue(y >= 5 && y <= 256);
            assertTrue(vein >= 2 && vein <= 6);
            assertTrue(veins >= 8 && veins <= 26);
        }
    }

    @Test
    public void disablerDeniesOnlyItsVanillaOres() {
        VanillaOreGenDisabler disabler = new VanillaOreGenDisabler();
        assertTrue(disabler.addOre(GenerateMinable.EventType.COAL));
        // Adding the same type again returns false, so duplicates are rejected.
        assertFalse(disabler.addOre(GenerateMinable.EventType.COAL));
        GenerateMinable coal = new GenerateMinable(GenerateMinable.EventType.COAL);
        GenerateMinable iron = new GenerateMinable(GenerateMinable.EventType.IRON);
        // Only coal was added, so only the coal event is expected to be denied while iron keeps
        // DEFAULT.
        MinecraftForge.ORE_GEN_BUS.post(coal);
        MinecraftForge.ORE_GEN_BUS.post(iron);
        assertEquals(Event.Result.DENY, coal.getResult());
        assertEquals(Event.Result.DEFAULT, iron.getResult());
    }

}
