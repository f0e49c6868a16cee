/*
 * Converts server ticks to CommonTime.Time at a fixed 50 milliseconds per tick. SERVER_TICKS
 * exposes the same ratio as an IMessure.
 */
package com.dranonor.minecraft.forge.math;

import com.dranonor.common.CommonTime;

/**
 * Time logic for Forge mod.
 */
public class ForgeTime
{
    public static final int MILLISECONDS_IN_SERVER_TICK = 50;
    public static final CommonTime.IMessure SERVER_TICKS = () -> MILLISECONDS_IN_SERVER_TICK;
    
    // time-related utilities methods
    public static CommonTime.Time fromServerTicks(long ticks) {
        // The product is computed as a long because ticks is a long; for example, 20 ticks become
        // 1000 ms.
        return CommonTime.Time.fromMillis(MILLISECONDS_IN_SERVER_TICK * ticks);
    }
}
