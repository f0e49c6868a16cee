/*
 * Swaps pairs from both ends inward until they meet, so an odd-length array keeps its middle
 * element.
 */
package com.dranonor.common;

public final class CommonArray {

    /**
     * Reverses the array in place.
     */
    public static <T> void reverse(final T[] array) {
        for (int i = 0, j = array.length - 1; i < j; i++, j--) {
            final T item = array[i];
            array[i] = array[j];
            array[j] = item;
        }
    }

}
