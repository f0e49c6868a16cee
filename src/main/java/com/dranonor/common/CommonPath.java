/*
 * Splits a path's last element at its final dot into base name and extension; a null path gives an
 * empty string from both methods.
 */
package com.dranonor.common;

import java.nio.file.Path;

public final class CommonPath {

    public final static String NAME_EXT_DELIMITER = ".";
	
	
	public static String getFileNameOnly(final Path path) {
		String name = String.valueOf(path != null ? path.getFileName() : "");
		final int idx = name.lastIndexOf(NAME_EXT_DELIMITER);
		// "archive.tar.gz" gives "archive.tar" here and "gz" as the extension; a name with no dot
		// is kept whole.
		if (idx >= 0) name = name.substring(0, idx);
		return name;
	}
	
	public static String getFileExtension(final Path path) {
		String ext = String.valueOf(path != null ? path.getFileName() : "");
		final int idx = ext.lastIndexOf(NAME_EXT_DELIMITER);
		return idx >= 0 ? ext.substring(idx + 1) : "";
	}
	
}
