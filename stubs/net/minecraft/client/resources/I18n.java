// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraft.client.resources;

/** No language files: the key is given back, formatted with its arguments. */
public class I18n {
    public static String func_135052_a(String key, Object... args) { return String.format(key, args); }
}
