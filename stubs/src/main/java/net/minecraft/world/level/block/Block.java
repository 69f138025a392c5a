// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.world.level.block;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

/** A block kind. A null tool means it drops by hand; else it needs that tool kind of at least the tier. */
public class Block {
    private final String name;
    public final String tool;
    public final int tier;
    private final BlockState state = new BlockState(this);

    public Block(String name, String tool, int tier) {
        this.name = name;
        this.tool = tool;
        this.tier = tier;
    }

    public Component getName() {
        return Component.literal(name);
    }

    public BlockState defaultBlockState() {
        return state;
    }
}
