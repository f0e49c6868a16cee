/*
 * Contract for a numeric range: containment test, clamping, random pick and interpolation by a
 * factor.
 */
package com.dranonor.common;

public interface IBounds<T extends Number> {

    public boolean encloses(T value);

    public T enclose(T value);

    public T randomBetween();

    public T approximateUp(float factor);

    public T approximateDown(float factor);

}
