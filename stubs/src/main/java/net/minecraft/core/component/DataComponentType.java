// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.core.component;

/** The type of one piece of data an item stack can carry. */
public final class DataComponentType<T> {
}
