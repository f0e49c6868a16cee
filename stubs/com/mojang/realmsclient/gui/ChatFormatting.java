// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package com.mojang.realmsclient.gui;

public enum ChatFormatting {
    GREEN('a'), YELLOW('e'), LIGHT_PURPLE('d');
    private final char code;
    ChatFormatting(char code) { this.code = code; }
    @Override public String toString() { return "\u00a7" + code; }
}
