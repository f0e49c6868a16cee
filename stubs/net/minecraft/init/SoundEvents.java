// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.init;

import net.minecraft.util.SoundEvent;
public class SoundEvents {
    public static final SoundEvent field_187904_gd = new SoundEvent();
}
