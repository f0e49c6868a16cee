/*
 * Named numeric ranges, each stored as both an IntBounds and a FloatBounds so callers can read
 * whichever type they need. Entries declared with int arguments widen to float, and entries
 * declared with float arguments are truncated toward zero for their int view. invertFactor
 * reflects a value within the NORMALIZED range.
 */
package com.dranonor.minecraft.forge;

import com.dranonor.common.FloatBounds;
import com.dranonor.common.IntBounds;

public enum ForgeBounds {

    ATTACK_SPEED(0f, 4f),
    BARGAINS_PER_TRADER(1, 6),
    BLOCK_HARDNESS(-1, 100),
    BLOCK_ID(0, 4095),
    BLOCK_RESISTANCE(-1, 320),
    CHEMICAL_EXPLOSION_PROBABILITY(0f, 0.5f),
    CHEMICAL_EXPLOSION_STRENGTH(0f, 8f),
    DAMAGE_REDUCTION(0, 30),
    DIMENSION_ID(Integer.MIN_VALUE, Integer.MAX_VALUE),
    DURABILITY(0, 2000),
    ENCHANTABILITY(0, 25),
    EXPERIENCE(0, 256),
    HARDNESS(0, 10),
    HARVEST_LEVEL(-1, 4),
    HARVEST_XP(0, 7),
    HEIGHT(0, 256),
    LIGHT_VALUE(0, 15),
    NORMALIZED(0f, 1f),
    ORE_BLOCKS_IN_DEPOSIT(32, 256),
    ORE_BLOCKS_IN_VEIN(1, 12),
    ORE_DEPOSIT_CHANCE(0f, 0.01f),
    ORE_VEINS_IN_CHUNK(1, 32),
    ORE_Y(5, 128),
    RESISTANCE(0f, 32f),
    SMELTING_XP(0, 7),
    STACK_SIZE(1, 64),
    TOUGHNESS(0f, 3f);

    private final IntBounds intBounds;
    private final FloatBounds floatBounds;

    /**
     * int-to-float widening can round large limits: DIMENSION_ID's Integer.MAX_VALUE becomes 2^31
     * as a float.
     */
    ForgeBounds(final int min, final int max) {
        this.intBounds = new IntBounds(min, max);
        this.floatBounds = new FloatBounds((float) min, (float) max);
    }

    ForgeBounds(final float min, final float max) {
        this.floatBounds = new FloatBounds(min, max);
        // The casts truncate: ATTACK_SPEED (0f, 4f) gives int 0..4, but ORE_DEPOSIT_CHANCE (0f,
        // 0.01f) gives int 0..0.
        this.intBounds = new IntBounds((int) min, (int) max);
    }

    /**
     * NORMALIZED is built from (0f, 1f), so 0.25f becomes 0.75f; values outside 0..1 are not
     * clamped.
     */
    public static float invertFactor(final float factor) {
        return NORMALIZED.getFloatBounds().max - factor;
    }

    public FloatBounds getFloatBounds() {
        return floatBounds;
    }

    public IntBounds getIntBounds() {
        return intBounds;
    }

}
