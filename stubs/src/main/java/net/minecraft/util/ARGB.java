// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.util;

public final class ARGB {
    private ARGB() {}

    /** The same colour with full alpha. */
    public static int opaque(int color) {
        return color | 0xFF000000;
    }
}
