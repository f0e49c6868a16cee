/*
 * An abstract recipe that reports a one-line status built from its validity, its readiness to
 * register, and a free-text statusDescription that subclasses fill in.
 */
package com.dranonor.minecraft.forge;

import com.dranonor.minecraft.forge.configs.IHaveConfig;
import com.dranonor.minecraft.forge.regs.INeedToRegister;

public abstract class ForgeRecipe implements IHaveConfig, INeedToRegister {

    protected String statusDescription = "";

    /**
     * Validity is checked first, so an invalid recipe reports INVALID without calling
     * isReadyToRegister. E.g. a valid recipe that is not ready, with description "x", gives NOT
     * READY<x>.
     */
    public static String getStatus(final ForgeRecipe recipe) {
        String status = "";
        if (recipe != null) {
            if (recipe.isValid()) {
                if (recipe.isReadyToRegister())
                    status = "OK";
                else
                    status = "NOT READY";
            } else
                status = "INVALID";
            return status + "<" + recipe.statusDescription + ">";
        } else
            return "recipe is NULL!";
    }

    public abstract boolean isValid();

    public enum Type {

        main,
        reserve

    }

}
