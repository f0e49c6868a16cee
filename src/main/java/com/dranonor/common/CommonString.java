/*
 * Static string helpers for changing the case of the first letter, literal search-and-replace,
 * quoting, and emptiness and digit checks; the methods are independent and keep no state.
 */
package com.dranonor.common;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("javadoc")
public abstract class CommonString {

	public static String capitalizeFirstChar(final String string) {
		String value = String.valueOf(string);
		if (value != null && value.length() > 0) {
			String first = value.substring(0, 1).toUpperCase(Locale.ENGLISH);
			value = first + value.substring(1);
		}
		return value;
	}
	
	public static String decapitalizeFirstChar(final String string) {
		String value = String.valueOf(string);
		if (value != null && value.length() > 0) {
			String first = value.substring(0, 1).toLowerCase(Locale.ROOT);
			value = first + value.substring(1);
		}
		return value;
	}
	
	public static String replaceFirst(final String source, final String search, final String replacement) {
        // Pattern.LITERAL and quoteReplacement make regex metacharacters in search, and '$' or '\'
        // in replacement, act as plain text; only the first occurrence is replaced.
        final Pattern pattern = Pattern.compile(search, Pattern.LITERAL);
		return pattern.matcher(source).replaceFirst(Matcher.quoteReplacement(replacement));
	}
	
	public static String getQuoted(final String string) {
		return "'" + string + "'";
	}
	
	public static String doubleQuoted(final String string) {
		return "\"" + string + "\"";
	}
	
	
	public static boolean isNullOrEmpty(final String string) {
		return (string == null || string.isEmpty());
	}
	
	/**
	 * Null or empty input returns false; Character.isDigit accepts any Unicode digit, not only 0
	 * to 9.
	 */
	public static boolean allCharsAreDigits(final String string) {
		if (isNullOrEmpty(string)) return false;
		for (int i = 0; i < string.length(); i++) {
            if (!Character.isDigit(string.charAt(i))) return false;
        }
		return true;
	}
	
}
