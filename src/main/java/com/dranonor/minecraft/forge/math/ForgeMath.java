/*
 * Wraps java.lang.Math with degree-radian conversion and narrows results to float; arcTan takes y
 * before x, as atan2 does, so arcTan(1, 0) is 90.
 */
package com.dranonor.minecraft.forge.math;

/**
 * Trigonometry in degrees.
 */
public final class ForgeMath {

    public static float arcTan(final double y, final double x) {
        return (float) Math.toDegrees(Math.atan2(y, x));
    }

    public static float sin(final float degrees) {
        return (float) Math.sin(Math.toRadians(degrees));
    }

    public static float cos(final float degrees) {
        return (float) Math.cos(Math.toRadians(degrees));
    }

}
