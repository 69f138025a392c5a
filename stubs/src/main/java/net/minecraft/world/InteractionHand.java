// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
