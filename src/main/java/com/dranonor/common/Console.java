/*
 * Static console output: info and debug messages go to standard output and errors to standard
 * error, and the format overloads run through String.format first.
 */
package com.dranonor.common;

public class Console {

	/**
	 * Global switch read on each debugMsg call; it starts true, so debug lines print until
	 * something sets it false.
	 */
	public static boolean debugMode;
	final public static String STR_LINE_END;

	static {

		debugMode = true;

		STR_LINE_END = "\n";

	}

	public static void infoMsg(final String string) {
		System.out.println(string);
	}

	public static void infoMsg(final String format,
			final Object... args) {
		System.out.println(String.format(format, args));
	}

	public static void errorMsg(final String string) {
		System.err.println(string);
	}

	public static void errorMsg(final String format,
			final Object... args) {
		System.err.println(String.format(format, args));
	}

	public static void debugMsg(final String string) {
		if (debugMode)
			infoMsg(string);
	}

	public static void debugMsg(final String format,
			final Object... args) {
		if (debugMode)
			infoMsg(format, args);
	}

	
	private Console() {
	}

}
