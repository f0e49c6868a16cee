/*
 * Boots the mod through the launcher and checks its startup log, the vanilla block registry, and
 * round trips of two network messages. Also checks config defaults with clamping and the Args
 * string helpers. The first test sends data from a client-side entity over the network channel
 * owned by the mod's registrator. The config test writes, edits and rereads a real file, so each
 * test makes its own temp directories.
 */
package com.dranonor.minecraft.forge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dranonor.common.Args;
import com.dranonor.common.IntBounds;
import com.dranonor.minecraft.forge.configs.ForgeConfig;
import com.dranonor.minecraft.forge.configs.UnitConfig;
import com.dranonor.minecraft.forge.entities.ForgeEntity;
import com.dranonor.minecraft.forge.math.ForgeVec3d;
import com.dranonor.minecraft.forge.messages.MotionMsg;
import com.dranonor.minecraft.forge.messages.UsingItemMsg;
import com.dranonor.minecraft.forge.units.UnitId;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Test;

public class ModStartTest {

    @Test
    public void launcherStartsForgeMainAndItsMessagesReachTheOtherSide() throws Exception {
        // The capture has to be in place before the launch, or the three phase messages would be
        // logged before anything collects them.
        List<String> logged = TestMod.captureLog(ForgeMain.ID);
        File game = Files.createTempDirectory("game").toFile();
        // The launcher returns the started mod objects in the order of the class names given; with
        // only ForgeMain listed, index 0 is that mod, and the annotated instance field must hold
        // the same object.
        Object mod = Launcher.launch(Side.CLIENT, game, ForgeMain.class.getName()).get(0);
        assertSame(mod, ForgeMain.instance);
        assertNotNull("vanilla blocks are registered before the mods", UnitId.from("stone").findBlock());
        assertEquals(Arrays.asList("PreInitialization of 'Forge Dranonor'", "Initialization of 'Forge Dranonor'",
                "PostInitialization of 'Forge Dranonor'"), logged);
        SimpleNetworkWrapper channel = ForgeMain.instance.getRegistrator().networkChannel;

        World client = Minecraft.func_71410_x().field_71441_e;
        ForgeEntity entity = new ForgeEntity(client);
        client.func_72838_d(entity);
        entity.setMotion(new ForgeVec3d(1, 2, 3));
        MotionMsg message = new MotionMsg(entity);
        // The message was built while the motion was (1, 2, 3), so stopping the entity here makes
        // the later equality prove that the value came back through the message.
        entity.stopMoving();
        // Sending with a null player still reaches the handler that applies the message's motion,
        // as the next assertion shows.
        channel.sendTo(message, null);
        assertEquals(new ForgeVec3d(1, 2, 3), entity.getMotion());

        EntityPlayer player = new EntityPlayer(new World(false));
        // The server-bound message carries true, and the player's field_82175_bq is expected to be
        // set from it.
        channel.sendToServer(new UsingItemMsg(true), player);
        assertTrue(player.field_82175_bq);
    }

    @Test
    public void configWritesDefaultsClampsAndReadsEditsBack() throws Exception {
        Path folder = Files.createTempDirectory("config");
        UnitConfig config = new UnitConfig(folder, "Blocks");
        // With no file yet, getInt returns the default 7, and the comment check below shows the
        // value and its description were written to Blocks.cfg.
        assertEquals(7, ForgeConfig.getInt(config, "ore", "size", 7, new IntBounds(1, 10), "Vein size"));
        String text = TestMod.readConfig(folder, "Blocks.cfg");
        assertTrue(text.contains("# Vein size"));
        // 40 is outside the bounds 1..10; a fresh UnitConfig rereads the edited file and getInt
        // clamps the value to the upper bound 10.
        TestMod.writeConfig(folder, "Blocks.cfg", text.replace("size=7", "size=40"));
        assertEquals(10, ForgeConfig.getInt(new UnitConfig(folder, "Blocks"), "ore", "size", 7, new IntBounds(1, 10), "Vein size"));
        // A null config makes getInt return the given default, here 3.
        assertEquals(3, ForgeConfig.getInt(null, "ore", "size", 3, new IntBounds(1, 10), "Vein size"));
    }

    @Test
    public void argsSplitUndoesJoin() {
        assertEquals("(a=1, b=x)", Args.group(Args.get("a", 1), Args.get("b", "x")));
        // join flattens four values into one string and split must return them as four parts in
        // the same order, so index 2 is the second id.
        String[] parts = Args.split(Args.join("minecraft:emerald", 2, "minecraft:wheat", 20));
        assertEquals("minecraft:wheat", parts[2]);
        assertEquals(4, parts.length);
    }

}
