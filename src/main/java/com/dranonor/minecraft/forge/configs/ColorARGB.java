package com.dranonor.minecraft.forge.configs;

import java.util.Locale;

/**
 * A color in the hex format 0xaarrggbb.
 */
public class ColorARGB {

    public static final String HEX_PREFIX = "0x";
    public static final ColorARGB DEFAULT = new ColorARGB("0xffffffff");

    private final int argb;

    /**
     * The "0x" prefix may be left out; a malformed string throws NumberFormatException.
     */
    public ColorARGB(final String hexARGB) {
        String hex = hexARGB.trim().toLowerCase(Locale.ROOT);
        if (hex.startsWith(HEX_PREFIX))
            hex = hex.substring(HEX_PREFIX.length());
        this.argb = (int) Long.parseLong(hex, 16);
    }

    public String getHexARGB() {
        return HEX_PREFIX + String.format("%08x", argb);
    }

}
