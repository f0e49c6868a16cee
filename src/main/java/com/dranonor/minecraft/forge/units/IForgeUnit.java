/*
 * Defines a mod unit that is both registrable and configurable. Its default methods derive the
 * UnitId, the string id and the config category from getId and the implementing class's name, and
 * they pass side checks on to ForgeWorld.
 */
package com.dranonor.minecraft.forge.units;

import com.dranonor.minecraft.forge.ForgeMod;
import com.dranonor.minecraft.forge.ForgeWorld;
import com.dranonor.minecraft.forge.configs.IHaveConfig;
import com.dranonor.minecraft.forge.regs.INeedToRegister;

import java.util.Locale;

import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface IForgeUnit extends INeedToRegister, IHaveConfig {

    /**
     * The checks run in the order null, enabled, ready, so a disabled unit reports DISABLED
     * whether or not it is ready to register.
     */
    static String getStatus(IForgeUnit unit) {
        if (unit != null) {
            if (unit.isEnabled()) {
                if (unit.isReadyToRegister()) {
                    return "OK";
                } else return "NOT READY";
            } else return "DISABLED";
        } else return "unit is NULL!";
    }

    /**
     * Both strings go to the name-words constructor and become two lowercase words joined by '_',
     * so name "iron" in class MyBlock gives "iron_myblock" with meta 0.
     */
    default UnitId createId(String modId, String name) {return new UnitId(modId, name, getClassRegName());}

    default String getClassRegName() {return getClass().getSimpleName().toLowerCase(Locale.ROOT);}

    /**
     * The config category follows the ore dictionary form of the id, not the registry name.
     */
    default String getConfigCategory() {return getId().getDictName();}

    default boolean isServerSide(World world) {return ForgeWorld.isServerSide(world);}

    default boolean isClientSide(World world) {return ForgeWorld.isClientSide(world);}

    UnitId getId();
    default String getStringId() {return getId().toString();}

    ForgeMod getMod();

    boolean isEnabled();
    boolean isRegistered();

    void onInit();
    @SideOnly(Side.CLIENT)
    void onInitClient();
}
