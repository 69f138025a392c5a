// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;

/** A handful of the game's blocks, by id. */
public final class Blocks {
    private Blocks() {}

    public static final Block AIR = new Block("Air", null, 0);
    public static final Map<String, Block> BY_ID = new LinkedHashMap<>();

    static {
        BY_ID.put("air", AIR);
        BY_ID.put("stone", new Block("Stone", "pickaxe", 0));
        BY_ID.put("cobblestone", new Block("Cobblestone", "pickaxe", 0));
        BY_ID.put("dirt", new Block("Dirt", null, 0));
        BY_ID.put("grass_block", new Block("Grass Block", null, 0));
        BY_ID.put("oak_log", new Block("Oak Log", null, 0));
        BY_ID.put("iron_ore", new Block("Iron Ore", "pickaxe", 1));
        BY_ID.put("diamond_ore", new Block("Diamond Ore", "pickaxe", 2));
        BY_ID.put("obsidian", new Block("Obsidian", "pickaxe", 3));
    }
}
