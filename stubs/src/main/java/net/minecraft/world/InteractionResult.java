// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, PASS, FAIL }
