package com.dranonor.minecraft.forge.configs;

import java.nio.file.Path;

/**
 * The folder that holds a mod's config files, e.g. the mod configuration folder of FML's pre-init
 * event.
 */
public class ModConfig {

    private final Path configDir;

    public ModConfig(final Path configDir) {
        this.configDir = configDir;
    }

    public Path getConfigDir() {
        return configDir;
    }

}
