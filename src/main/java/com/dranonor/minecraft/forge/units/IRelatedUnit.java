/*
 * Marks a type that exposes a RelatedUnit through getRelatedUnit.
 */
package com.dranonor.minecraft.forge.units;

public interface IRelatedUnit {
    RelatedUnit getRelatedUnit();
}
