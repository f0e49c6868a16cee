/*
 * Both checks read the world's field_72995_K flag: true means client side and false server side,
 * so one holds for any non-null world.
 */
package com.dranonor.minecraft.forge;

import net.minecraft.world.World;

/**
 * A null world is on neither side.
 */
public final class ForgeWorld {

    public static boolean isServerSide(final World world) {
        return world != null && !world.field_72995_K;
    }

    public static boolean isClientSide(final World world) {
        return world != null && world.field_72995_K;
    }

}
