// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;

/** An item kind. A tool has a kind ("pickaxe") and a tier: 0 wood, 1 stone, 2 iron, 3 diamond. */
public class Item {
    public interface TooltipContext {
    }

    final String name;
    final int maxStackSize;
    final int maxDamage;
    final FoodProperties food;
    final String tool;
    final int tier;

    public Item(String name, int maxStackSize, int maxDamage, FoodProperties food, String tool, int tier) {
        this.name = name;
        this.maxStackSize = maxStackSize;
        this.maxDamage = maxDamage;
        this.food = food;
        this.tool = tool;
        this.tier = tier;
    }
}
