// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.world.phys;

/** What the crosshair is on. */
public class HitResult {
    public enum Type { MISS, BLOCK, ENTITY }

    private final Type type;

    public HitResult(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
