/*
 * Immutable int range whose constructor sorts its arguments into min and max; clamping, random
 * picks and rounded, clamped interpolation delegate to CommonMath.
 */
package com.dranonor.common;

public class IntBounds implements IBounds<Integer> {

    public final Integer min;
    public final Integer max;

    /**
     * Both arguments are unboxed, so a null one throws NullPointerException.
     */
    public IntBounds(final Integer firstRaw, final Integer secondRaw) {
        min = Math.min(firstRaw, secondRaw);
        max = Math.max(firstRaw, secondRaw);
    }

    @Override
    public boolean encloses(final Integer value) {
        return (value >= min && value <= max);
    }

    @Override
    public Integer enclose(final Integer value) {
        return CommonMath.Range.enclose(value, min, max);
    }

    @Override
    public Integer randomBetween() {
        return CommonMath.Random.between(min, max);
    }

    @Override
    public Integer approximateUp(final float factor) {
        return CommonMath.Approx.strictUp(factor, this);
    }

    @Override
    public Integer approximateDown(final float factor) {
        return CommonMath.Approx.strictDown(factor, this);
    }

}
