/*
 * Passes the name parts, with "." as the delimiter, to Args.joinDelim.
 */
package com.dranonor.common;

public final class Names {

    
    public final static String DELIMITER = ".";
    
    public static String join(final Object ...names) {
        return Args.joinDelim(DELIMITER, names);
    }
    
}
