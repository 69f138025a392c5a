// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.client;

/** Frame timing handed to HUD elements; QoL Toolkit's don't read it. */
public interface DeltaTracker {
}
