/*
 * Superclass shared by ClientProxy and ServerProxy, declaring no fields or methods.
 */
package com.dranonor.minecraft.forge.proxies;

@SuppressWarnings({"unchecked", "unused"})
public class ForgeProxy
{
}
