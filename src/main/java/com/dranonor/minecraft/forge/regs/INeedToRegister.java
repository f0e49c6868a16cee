/*
 * Declares one readiness query telling whether an object can be registered yet.
 */
package com.dranonor.minecraft.forge.regs;

public interface INeedToRegister
{
  public boolean isReadyToRegister();
}
