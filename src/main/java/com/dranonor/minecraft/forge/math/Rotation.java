/*
 * Immutable pitch/yaw pair whose arithmetic methods return new instances and treat a null argument
 * as a no-op that returns the receiver.
 */
package com.dranonor.minecraft.forge.math;

import com.dranonor.common.CommonMath;

public class Rotation {

    public static final Rotation ZERO = new Rotation(0, 0);
    public final float pitch;
    public final float yaw;

    public Rotation(float pitch, float yaw) {
        this.pitch = pitch;
        this.yaw = yaw;
    }

    public Rotation add(Rotation rotation) {
        if (rotation != null)
            return new Rotation(pitch + rotation.pitch, yaw + rotation.yaw);
        else return this;
    }

    /**
     * Blends each axis separately through CommonMath.Approx.straight with one shared factor, so
     * pitch and yaw never influence each other.
     */
    public Rotation approx(float factor, Rotation rotation) {
        if (rotation != null) {
            float pitch = CommonMath.Approx.straight(factor, this.pitch, rotation.pitch);
            float yaw = CommonMath.Approx.straight(factor, this.yaw, rotation.yaw);
            return new Rotation(pitch, yaw);
        } else return this;
    }

    /**
     * Component-wise difference of this minus the argument: for example, (10, 30) minus (4, 50)
     * gives (6, -20).
     */
    public Rotation substract(Rotation rotation) {
        if (rotation != null)
            return new Rotation(pitch - rotation.pitch, yaw - rotation.yaw);
        else return this;
    }
}
