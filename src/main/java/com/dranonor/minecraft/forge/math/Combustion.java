/*
 * Tracks fire exposure and burning with two tick counters that update is meant to advance once per
 * server tick. The burning flag is changed only by fire, extinguish or setBurning, never by
 * update. The getters convert the counters into time through ForgeTime.
 */
package com.dranonor.minecraft.forge.math;

import com.dranonor.common.CommonTime;

/**
 * Class that holds information about combustion activity.
 */
public class Combustion
{
    private long ticksFireInfluenced = 0;
    private long ticksBurning = 0;

    private boolean burning = false;
    
    // time updates methods
    public void update(boolean fireInfluenced)
    {
        // Exposure rises by one per influenced tick and falls by one otherwise, never below zero.
        // For example, five influenced ticks followed by three clear ticks leave 2.
        if (fireInfluenced)
            this.ticksFireInfluenced++;
        else if (this.ticksFireInfluenced > 0)
            this.ticksFireInfluenced--;

        // The burning counter measures the current burn only; a single tick without burning resets
        // it to zero.
        if (isBurning()) this.ticksBurning++;
        else             this.ticksBurning = 0;
    }

    // utilities methods
    public void fire() {
        setBurning(true);
    }

    public void extinguish() {
        setBurning(false);
    }

    // getting and setting methods
    public CommonTime.Time getFireInfluencedTime() {
        return ForgeTime.fromServerTicks(this.ticksFireInfluenced);
    }

    public CommonTime.Time getBurningTime() {
        return ForgeTime.fromServerTicks(this.ticksBurning);
    }

    public boolean isBurning() {
        return burning;
    }

    public void setBurning(boolean burning) {
        this.burning = burning;
    }
}
