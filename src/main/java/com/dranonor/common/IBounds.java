package com.dranonor.common;

/**
 * Inclusive numeric range. Approximation factors map 0 and 1 onto the two ends.
 */
public interface IBounds<T extends Number> {

    public boolean encloses(T p_value);

    public T enclose(T p_value);

    public T randomBetween();

    public T approximateUp(float p_factor);

    public T approximateDown(float p_factor);

}
