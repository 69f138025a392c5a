// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

/** The game window: 1920x1080 at GUI scale 3, and the keys held down in it. */
public class Window {
    public final Set<Integer> heldKeys = new HashSet<>();

    public int getGuiScaledWidth() {
        return 640;
    }

    public int getGuiScaledHeight() {
        return 360;
    }
}
