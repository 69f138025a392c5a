// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.world.item.enchantment;

/** An enchantment; items know theirs by key. */
public final class Enchantment {
}
