/*
 * Each of the three entries pairs a numeric dimension ID with a UnitId built from a block-name
 * string, and both are fixed as public final fields when the enum is initialized.
 */
package com.dranonor.minecraft.forge;

import com.dranonor.minecraft.forge.units.UnitId;

public enum Dimensions {

    nether(-1, "netherrack"),
    overworld(0, "stone:*"),
    end(1, "end_stone");

    public final int ID;
    public final UnitId replaceableBlockId;

    @SuppressWarnings("ConstantConditions")
    Dimensions(final int dimensionId, final String replaceableBlockId) {
        this.ID = dimensionId;
        this.replaceableBlockId = new UnitId(replaceableBlockId);
        assert(replaceableBlockId != null);
    }

}
