/*
 * Numeric helpers as static methods: a near-zero tolerance test, averaging, rounding, angle
 * conversion and three nested groups. Range clamps a value between two ends given in either order.
 * Approx interpolates between the ends of a FloatBounds or IntBounds by a factor; its strict
 * variants pass the result through Range, so it cannot leave the bounds. Random draws from one
 * shared generator, RANDOM, built in the static initializer, so every helper in that group
 * advances the same sequence.
 */
package com.dranonor.common;

import java.util.List;

import javax.annotation.Nullable;

public final class CommonMath {

    /**
     * Magnitudes below this count as zero in notZero: 0.00005 is treated as zero, while 0.0001 is
     * not.
     */
    public final static double ALMOST_ZERO = 0.0001;
    /**
     * Shared generator that every static method in the nested Random class reads from; it is an
     * instance of that nested class, which extends java.util.Random.
     */
    public final static Random RANDOM;

    static {
        RANDOM = new Random();
    }

	
	public static boolean notZero(final double number) {
		return (Math.abs(number) >= ALMOST_ZERO);
	}
	
	
	public static double getAverage(final double a, final double b) {
		return ((a + b) / 2);
	}
	
	public static double getAverage(final double a, final double b, final double c) {
		return ((a + b + c) / 3);
	}
	
	/**
	 * Math.round sends ties toward positive infinity, so 2.5 gives 3 and -2.5 gives -2; this
	 * overload returns long, the float one int.
	 */
	public static long getRounded(final double a) {
		return Math.round(a);
	}

	public static int getRounded(final float a) {
		return Math.round(a);
	}
	
	
	public static double raiseToPower(final double base, final double power) {
		return Math.pow(base, power);
	}
	
	public static double roundTo(final double value, final int decimalPlace) {
		final double pow = raiseToPower(10D, -decimalPlace);
		final double mult = value * pow;
		final long round = getRounded(mult);
		return round / pow;
	}
	
	/**
	 * On equal magnitudes the first argument wins, so (-3, 3) returns -3, while (-3, 2) returns 2.
	 */
	public static double getMinByAbs(final double a, final double b) {
		return (Math.abs(a) <= Math.abs(b) ? a : b);
	}
	
	/**
	 * Ties also favour the first argument here: (-3, 3) returns -3.
	 */
	public static double getMaxByAbs(final double a, final double b) {
		return (Math.abs(a) >= Math.abs(b) ? a : b);
	}
	
	public static double getDegrees(final double radians) {
		return (radians * 180D / Math.PI);
	}

	public static double getRadians(final double degrees) {
		return (degrees * Math.PI / 180D);
	}
	
	
	/**
	 * Reflects the value across the middle of the bounds: on [0, 10], 3 becomes 7; null bounds
	 * return the value unchanged.
	 */
	public static float getMirrored(final float value, final FloatBounds bounds) {
		return (bounds != null ? (bounds.max - value + bounds.min) : value);
	}
	
	
	/**
	 * Clamping overloads that take the two ends in either order, sorting them with Math.min and
	 * Math.max before comparing.
	 */
	public static class Range {
		
		public static double enclose(final double value, final double a,
				final double b) {
			double enclosed = value;
			final double min = Math.min(a, b);
			final double max = Math.max(a, b);
			// With ends 20 and 10, the value 25 becomes 20, 5 becomes 10 and 15 comes back
			// unchanged.
			if (enclosed < min) {
				enclosed = min;
			}
			if (enclosed > max) {
				enclosed = max;
			}
			return enclosed;
		}

		public static float enclose(final float value, final float a, final float b) {
			float enclosed = value;
			final float min = Math.min(a, b);
			final float max = Math.max(a, b);
			if (enclosed < min) {
				enclosed = min;
			}
			if (enclosed > max) {
				enclosed = max;
			}
			return enclosed;
		}

		public static int enclose(final int value, final int a, final int b) {
			int enclosed = value;
			final int min = Math.min(a, b);
			final int max = Math.max(a, b);
			if (enclosed < min) {
				enclosed = min;
			}
			if (enclosed > max) {
				enclosed = max;
			}
			return enclosed;
		}
		
		
		/**
		 * Null bounds mean no clamping, which is how the strict Approx methods pass their result
		 * through when given null bounds.
		 */
		public static float enclose(final float value, final FloatBounds bounds) {
			return (bounds != null ? enclose(value, bounds.min, bounds.max) : value);
		}
		
		public static int enclose(final int value, final IntBounds bounds) {
			return (bounds != null ? enclose(value, bounds.min, bounds.max) : value);
		}
		
	}
	
	/**
	 * Linear interpolation across bounds: BOTTOM_UP moves from min toward max as the factor grows,
	 * and TOP_DOWN moves from max toward min. Factors outside 0 to 1 extrapolate past the ends
	 * unless a strict method is used.
	 */
	public static class Approx {
		
		public enum Type { 
			BOTTOM_UP, TOP_DOWN;
		}
		
		private static float get(final float factor, final FloatBounds bounds, final Type type) {
			// Null bounds skip interpolation and return zero.
			if (bounds != null) switch (type) {
				case BOTTOM_UP: return straight(factor, bounds.min, bounds.max);
				case TOP_DOWN: return backward(factor, bounds.min, bounds.max);
			}
			return 0f;
		}
		
		/**
		 * A factor of 0.25 between 10 and 20 gives 12.5 here, while backward gives 17.5 for the
		 * same inputs.
		 */
		public static float straight(final float factor, final float begin, final float end) {
			return begin + ((end - begin) * factor);
		}
		
		public static float backward(final float factor, final float begin, final float end) {
			return end - ((end - begin) * factor);
		}

		public static float up(final float factor, final FloatBounds bounds) {
			return get(factor, bounds, Type.BOTTOM_UP);
		}

		public static float down(final float factor, final FloatBounds bounds) {
			return get(factor, bounds, Type.TOP_DOWN);
		}
		
		
		private static int get(final float factor, final IntBounds bounds, final Type type) {
			if (bounds != null) switch (type) {
				// Interpolates in float and then rounds: a factor of 0.25 on [1, 4] gives 1.75,
				// returned as 2.
				case BOTTOM_UP: return getRounded(straight(factor, bounds.min, bounds.max));
				case TOP_DOWN: return getRounded(backward(factor, bounds.min, bounds.max));
			}
			return 0;
		}
		
		public static int up(final float factor, final IntBounds bounds) {
			return get(factor, bounds, Type.BOTTOM_UP);
		}

		public static int down(final float factor, final IntBounds bounds) {
			return get(factor, bounds, Type.TOP_DOWN);
		}
		
		
		/**
		 * Clamps after interpolating, so a factor of 1.5 on [10, 20] yields 20 rather than 25;
		 * null bounds yield 0, because get returns 0 and enclose leaves it as is.
		 */
		public static float strictUp(final float factor, final FloatBounds bounds) {
			return Range.enclose(up(factor, bounds), bounds);
		}

		public static int strictUp(final float factor, final IntBounds bounds) {
			return Range.enclose(up(factor, bounds), bounds);
		}

		public static float strictDown(final float factor, final FloatBounds bounds) {
			return Range.enclose(down(factor, bounds), bounds);
		}

		public static int strictDown(final float factor, final IntBounds bounds) {
			return Range.enclose(down(factor, bounds), bounds);
		}
		
	}

	
	/**
	 * Static helpers over the shared RANDOM instance; extending java.util.Random lets that one
	 * object hold the generator state.
	 */
	public static class Random extends java.util.Random {

		private static final long serialVersionUID = -5036832263594314436L;
		
		
		public static double between(final double a, final double b) {
			if (RANDOM.nextDouble() == 0D) return b;
			return ((RANDOM.nextDouble() * (b - a)) + a);
		}
		
		public static float between(final float a, final float b) {
			if (RANDOM.nextFloat() == 0f) return b;
			return ((RANDOM.nextFloat() * (b - a)) + a);
		}

		/**
		 * Both ends are inclusive and their order does not matter: between(2, 5) draws nextInt(4),
		 * which is 0 to 3, plus 2, giving 2 to 5; between(5, 2) gives the same range.
		 */
		public static int between(int a, int b) {
			if (a < b)
				return (RANDOM.nextInt(b - a + 1) + a);
			return (RANDOM.nextInt(a - b + 1) + b);
		}
		
		
		/**
		 * Picks an index with the inclusive int between, so each element can be chosen; null or
		 * empty input returns null.
		 */
		@Nullable
		public static <T> T from(final List<T> list) {
			if (list != null && list.size() > 0) {
				final int idx = between(0, list.size() - 1);
				return list.get(idx);
			}
			return null;
		}
		
		@Nullable
		public static <T> T from(final T[] array) {
			if (array != null && array.length > 0) {
				final int idx = between(0, array.length - 1);
				return array[idx];
			}
			return null;
		}

		/**
		 * Draws from the enum's constants, so an enum with none yields null.
		 */
		@Nullable
		public static <E extends Enum<?>> E from(final Class<E> clazz) {
			return from(clazz.getEnumConstants());
		}
		
		
		/**
		 * nextFloat lies in [0, 1), so probability 0 never succeeds, 1 always succeeds and 0.3
		 * succeeds about 30% of the time.
		 */
		public static boolean result(final float probability) {
			return (RANDOM.nextFloat() < probability);
		}
		
		public static boolean getBoolean() {
			return RANDOM.nextBoolean();
		}
		
		public static float getFloat() {
			return RANDOM.nextFloat();
		}
		
		public static double getDouble() {
			return RANDOM.nextDouble();
		}
		
		public static int getInt() {
			return RANDOM.nextInt();
		}
		
	}
	
}
