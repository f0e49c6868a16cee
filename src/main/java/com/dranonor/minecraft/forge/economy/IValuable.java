/*
 * Lets a type report its worth as a float value.
 */
package com.dranonor.minecraft.forge.economy;

public interface IValuable
{
    float getWorthness ();
}
