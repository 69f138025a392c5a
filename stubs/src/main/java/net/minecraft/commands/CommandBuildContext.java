// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.commands;

/** Registry access handed to command registration; QoL Toolkit's commands don't read it. */
public interface CommandBuildContext {
}
