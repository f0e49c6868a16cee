/*
 * A base class for mods driven by FML lifecycle events. preInit, init and postInit each log a line
 * naming the event and the mod, then forward the event to the mod's ForgeRegistrator. Subclasses
 * provide the ID, the display name and the instance. The config is stored here, but only a
 * subclass can set it through setConfig.
 */
package com.dranonor.minecraft.forge;

import com.dranonor.minecraft.forge.configs.ModConfig;
import com.dranonor.minecraft.forge.regs.ForgeRegistrator;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class ForgeMod {

    private ModConfig config;
    /**
     * Field initializers run before any subclass constructor, so getId is called while subclass
     * fields are still unset. It must return a value that needs no instance state, as ForgeMain's
     * constant does.
     */
    private final Logger logger = LogManager.getLogger(getId());
    /**
     * The registrator is given this mod while the mod is still under construction.
     */
    private final ForgeRegistrator registrator = new ForgeRegistrator(this);

    protected ForgeMod() {
    }

    public abstract String getId();

    public abstract String getName();

    @Mod.EventHandler
    public void preInit(final FMLPreInitializationEvent event) {
        printInitMsg(event);
        getRegistrator().onPreInit(event);
    }

    @Mod.EventHandler
    public void init(final FMLInitializationEvent event) {
        printInitMsg(event);
        getRegistrator().onInit(event);
    }

    @SideOnly(Side.CLIENT)
    @Mod.EventHandler
    public void initClient(final FMLInitializationEvent event) {
        ;
    }

    @Mod.EventHandler
    public void interModCom(final FMLInterModComms.IMCEvent event) {
        ;
    }

    @Mod.EventHandler
    public void postInit(final FMLPostInitializationEvent event) {
        printInitMsg(event);
        getRegistrator().onPostInit(event);
    }


    public void printInitMsg(final FMLEvent event) {
        // A null event is skipped silently. Otherwise the line has the form "<event description>
        // of '<mod name>'".
        if (event != null)
            getLogger().info("{} of '{}'", event.description(), getName());
    }

    public ForgeRegistrator getRegistrator() {
        return registrator;
    }

    /**
     * Returns null until a subclass calls setConfig.
     */
    public ModConfig getConfig() {
        return config;
    }

    protected void setConfig(final ModConfig config) {
        this.config = config;
    }

    public Logger getLogger() {
        return logger;
    }

    public abstract ForgeMod getInstance();

}
