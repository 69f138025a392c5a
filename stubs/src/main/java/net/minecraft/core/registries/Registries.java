// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.core.registries;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Registries {
    private Registries() {}

    public static final ResourceKey<?> DIMENSION = registry("dimension");
    public static final ResourceKey<?> BIOME = registry("worldgen/biome");
    public static final ResourceKey<?> ENCHANTMENT = registry("enchantment");

    private static ResourceKey<?> registry(String name) {
        return new ResourceKey<>(Identifier.parse("root"), Identifier.parse(name));
    }
}
