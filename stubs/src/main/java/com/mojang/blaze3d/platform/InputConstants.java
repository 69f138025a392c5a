// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public final class InputConstants {
    private InputConstants() {}

    public static final int KEY_LSHIFT = GLFW.GLFW_KEY_LEFT_SHIFT;
    public static final int KEY_RSHIFT = GLFW.GLFW_KEY_RIGHT_SHIFT;

    public enum Type { KEYSYM }

    public static boolean isKeyDown(Window window, int key) {
        return window.heldKeys.contains(key);
    }
}
