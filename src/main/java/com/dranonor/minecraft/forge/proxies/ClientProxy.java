/*
 * Empty subclass of ForgeProxy that inherits its parent's behavior and adds nothing.
 */
package com.dranonor.minecraft.forge.proxies;

@SuppressWarnings({"ConstantConditions", "unused"})
public class ClientProxy extends ForgeProxy
{
}
