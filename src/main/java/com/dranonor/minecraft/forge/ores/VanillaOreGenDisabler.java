/*
 * Registers itself on Forge's ore generation bus when constructed, then denies every
 * GenerateMinable event whose type has been added, suppressing that vanilla ore. Subscribing at
 * HIGHEST priority sets the denial before lower-priority handlers see the event.
 */
package com.dranonor.minecraft.forge.ores;

import java.util.EnumSet;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.OreGenEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class VanillaOreGenDisabler {

    private EnumSet<OreGenEvent.GenerateMinable.EventType> disabledOres = EnumSet.noneOf(OreGenEvent.GenerateMinable.EventType.class);

    public VanillaOreGenDisabler() {
        MinecraftForge.ORE_GEN_BUS.register(this);
    }

    /**
     * Returns false if the type was already disabled. This class offers no way to re-enable a
     * type.
     */
    public boolean addOre(OreGenEvent.GenerateMinable.EventType ore) {
        return disabledOres.add(ore);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void handleOreGenEvent(OreGenEvent event) {
        if (event instanceof OreGenEvent.GenerateMinable && disabledOres.contains(((OreGenEvent.GenerateMinable) event).getType()))
            event.setResult(Event.Result.DENY);
    }

}
