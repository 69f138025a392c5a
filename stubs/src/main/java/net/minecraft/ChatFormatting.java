// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft;

public enum ChatFormatting {
    DARK_AQUA, DARK_GRAY, GOLD, GREEN, RED, YELLOW
}
