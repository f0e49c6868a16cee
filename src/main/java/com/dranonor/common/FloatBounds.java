/*
 * Immutable float range whose constructor puts the smaller argument in min, so min <= max holds
 * afterwards; each operation delegates to CommonMath.
 */
package com.dranonor.common;

public class FloatBounds implements IBounds<Float> {

	public final Float min;
	public final Float max;

	/**
	 * Both arguments are unboxed, so a null one throws NullPointerException.
	 */
	public FloatBounds(final Float firstRaw, final Float secondRaw) {
        min = Math.min(firstRaw, secondRaw);
        max = Math.max(firstRaw, secondRaw);
    }

	@Override
	public boolean encloses(final Float value) {
        return (value >= min && value <= max);
    }

	@Override
	public Float enclose(final Float value) {
		return CommonMath.Range.enclose(value, min, max);
    }

	@Override
	public Float randomBetween() {
		return CommonMath.Random.between(min, max);
    }

	@Override
	public Float approximateUp(final float factor) {
		return CommonMath.Approx.strictUp(factor, this);
    }

	@Override
	public Float approximateDown(final float factor) {
		return CommonMath.Approx.strictDown(factor, this);
    }

}
