/*
 * Wraps one Forge Configuration file and reads typed values through static getters that accept a
 * null config. Each getter goes through getStr or getStrArray. Those ask the Configuration for the
 * property and then call saveIfChanged, so the file is written only when the read changed it.
 * Numbers and booleans are parsed from the property's string form.
 */
package com.dranonor.minecraft.forge.configs;

import com.dranonor.common.FloatBounds;
import com.dranonor.common.IBounds;
import com.dranonor.common.IntBounds;

import java.io.File;
import java.util.function.Function;

import net.minecraftforge.common.config.Configuration;

/**
 * Values are read from the file under category/key. A missing key gets the default, which is
 * written to the file with its comment. A null config gives the default.
 */
public class ForgeConfig {

    protected final Configuration configuration;

    public ForgeConfig(final File file) {
        this.configuration = new Configuration(file);
    }

    public static String getStr(final ForgeConfig config, final String category, final String key, final String defaultValue, final String comment) {
        if (config == null)
            return defaultValue;
        // A null default reaches the file as an empty string, so it reads back as "" with a config
        // but as null without one.
        final String value = config.configuration.get(category, key, defaultValue == null ? "" : defaultValue, comment).getString();
        // Saving straight after the read keeps a key or comment that was just added; an unchanged
        // file is not rewritten.
        config.saveIfChanged();
        return value;
    }

    /**
     * An unreadable number gives the default; the value is clamped to the bounds.
     */
    public static int getInt(final ForgeConfig config, final String category, final String key, final int defaultValue, final IntBounds bounds, final String comment) {
        return getNumber(config, category, key, defaultValue, bounds, Integer::valueOf, comment);
    }

    public static float getFloat(final ForgeConfig config, final String category, final String key, final float defaultValue, final FloatBounds bounds, final String comment) {
        return getNumber(config, category, key, defaultValue, bounds, Float::valueOf, comment);
    }

    private static <T extends Number> T getNumber(final ForgeConfig config, final String category, final String key, final T defaultValue, final IBounds<T> bounds, final Function<String, T> parse, final String comment) {
        // The text default comes from String.valueOf, e.g. 5 becomes "5" and 0.5f "0.5". With a
        // null config that text is parsed back and enclosed.
        final String value = getStr(config, category, key, String.valueOf(defaultValue), comment);
        try {
            // Whitespace around the stored text is trimmed before parsing, so " 7 " is read as 7.
            return bounds.enclose(parse.apply(value.trim()));
        } catch (final NumberFormatException e) {
            // The default also passes through enclose, so a default outside the bounds still comes
            // back inside them.
            return bounds.enclose(defaultValue);
        }
    }

    public static boolean getBool(final ForgeConfig config, final String category, final String key, final boolean defaultValue, final String comment) {
        final String value = getStr(config, category, key, String.valueOf(defaultValue), comment).trim();
        // Any casing of true or false is honoured; other text such as "yes" or "" falls back to
        // defaultValue.
        return value.equalsIgnoreCase("true") || (!value.equalsIgnoreCase("false") && defaultValue);
    }

    public static String[] getStrArray(final ForgeConfig config, final String category, final String key, final String[] defaultValues, final String comment) {
        if (config == null)
            return defaultValues;
        final String[] values = config.configuration.get(category, key, defaultValues, comment).getStringList();
        config.saveIfChanged();
        return values != null ? values : defaultValues;
    }

    public float getFloat(final String category, final String key, final float defaultValue, final FloatBounds bounds, final String comment) {
        return getFloat(this, category, key, defaultValue, bounds, comment);
    }

    protected void saveIfChanged() {
        if (configuration.hasChanged())
            save();
    }

    public void save() {
        configuration.save();
    }

}
