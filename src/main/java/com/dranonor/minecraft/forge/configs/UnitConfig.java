/*
 * Adds an instance getStrArray over ForgeConfig's static one. The name is given without extension,
 * e.g. "Materials" opens Materials.cfg in the folder.
 */
package com.dranonor.minecraft.forge.configs;

import java.nio.file.Path;

/**
 * The config file <folder>/<name>.cfg.
 */
public class UnitConfig extends ForgeConfig {

    public static final String EXTENSION = ".cfg";

    public UnitConfig(final Path folder, final String name) {
        super(folder.resolve(name + EXTENSION).toFile());
    }

    public String[] getStrArray(final String category, final String key, final String[] defaultValues, final String comment) {
        return getStrArray(this, category, key, defaultValues, comment);
    }

}
