// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.util;

/** One line of text as the font laid it out. */
public record FormattedCharSequence(String text) {
}
