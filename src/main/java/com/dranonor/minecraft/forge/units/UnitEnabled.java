/*
 * Holds a unit's enabled flag, fixed at construction either from a given value or from a config
 * category's "enabled" entry with a default.
 */
package com.dranonor.minecraft.forge.units;

import com.dranonor.minecraft.forge.configs.ForgeConfig;
import com.dranonor.minecraft.forge.configs.UnitConfig;

public class UnitEnabled {
    private final boolean enabled;

    public UnitEnabled(UnitConfig config, String category, boolean defaultValue) {
        this.enabled = ForgeConfig.getBool(config, category, "enabled", defaultValue,
                "Set to 'false' if you don't need this unit.");
    }

    public UnitEnabled(boolean enabled) {this.enabled = enabled;}

    public boolean isEnabled() {return enabled;}
}
