/*
 * Empty subclass of ForgeProxy that adds no members of its own.
 */
package com.dranonor.minecraft.forge.proxies;

@SuppressWarnings({"ConstantConditions", "unused"})
public class ServerProxy extends ForgeProxy
{
}
