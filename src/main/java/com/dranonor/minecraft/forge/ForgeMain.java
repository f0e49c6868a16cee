/*
 * The concrete mod entry point. It supplies the ID, display name and singleton instance that
 * ForgeMod's abstract methods require. During initialization it registers four network message
 * types with the registrator, split by the side each is sent to, and then runs the shared init.
 */
package com.dranonor.minecraft.forge;

import com.dranonor.minecraft.forge.messages.MotionMsg;
import com.dranonor.minecraft.forge.messages.TileSharedDataMsg;
import com.dranonor.minecraft.forge.messages.UpdateBlockMsg;
import com.dranonor.minecraft.forge.messages.UsingItemMsg;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

@Mod(modid = ForgeMain.ID, name = ForgeMain.NAME, version = "2.0.4.1", acceptedMinecraftVersions = ForgeMain.MC_ACCEPTED)
public class ForgeMain extends ForgeMod {

    public static final String ID = "forgeendertech";
    public static final String NAME = "Forge Dranonor";
    public static final String MC_ACCEPTED = "[1.11.2]";
    public static final String DEPENDENCIES = "required-after:" + ID + "@[2.0.4.1,)";
    /**
     * FML assigns the loaded mod object here. getInstance returns this field, so it is null until
     * that injection happens.
     */
    @Mod.Instance(ID)
    public static ForgeMain instance;

    @Override
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // both
        getRegistrator().registerNetMessageForBothSides(MotionMsg.class, new MotionMsg());
        // to server only
        getRegistrator().registerNetMessageForServer(UsingItemMsg.class, new UsingItemMsg());
        // to client only
        getRegistrator().registerNetMessageForClient(UpdateBlockMsg.class, new UpdateBlockMsg());
        // both
        getRegistrator().registerNetMessageForBothSides(TileSharedDataMsg.class, new TileSharedDataMsg());

        // The messages are registered before super.init, which calls the registrator's onInit, so
        // they are all in place when onInit runs.
        super.init(event);
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public ForgeMod getInstance() {
        return instance;
    }

}
