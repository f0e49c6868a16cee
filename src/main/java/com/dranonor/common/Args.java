package com.dranonor.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds and splits argument lists for toString and config values, e.g. "Name(a=1, b=2)".
 */
public final class Args {

    public static final String DELIMITER = ", ";

    /**
     * Null parts are left out.
     */
    public static String joinDelim(final String delimiter, final Object... parts) {
        final List<String> strings = new ArrayList<>();
        for (final Object part : parts)
            if (part != null)
                strings.add(String.valueOf(part));
        return String.join(delimiter, strings);
    }

    public static String join(final Object... parts) {
        return joinDelim(DELIMITER, parts);
    }

    /**
     * The inverse of join: parts are trimmed.
     */
    public static String[] split(final String text) {
        final String[] parts = text.split(DELIMITER.trim());
        for (int i = 0; i < parts.length; i++)
            parts[i] = parts[i].trim();
        return parts;
    }

    public static String group(final Object... parts) {
        return "(" + join(parts) + ")";
    }

    public static String get(final String key, final Object value) {
        return key + "=" + value;
    }

    public static String extend(final String text) {
        return " : " + text;
    }

}
