// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.food.FoodProperties;

/** A handful of the game's items, by id. */
public final class Items {
    private Items() {}

    /**
     * Lookup by id string exists only in this stub, which holds just these seventeen items; the
     * game's Items class gives each item its own static field and registers it in the item
     * registry.
     */
    public static final Map<String, Item> BY_ID = new LinkedHashMap<>();

    static {
        BY_ID.put("cobblestone", new Item("Cobblestone", 64, 0, null, null, 0));
        BY_ID.put("dirt", new Item("Dirt", 64, 0, null, null, 0));
        BY_ID.put("oak_log", new Item("Oak Log", 64, 0, null, null, 0));
        BY_ID.put("ender_pearl", new Item("Ender Pearl", 16, 0, null, null, 0));
        BY_ID.put("bread", new Item("Bread", 64, 0, new FoodProperties(5, 6.0f), null, 0));
        BY_ID.put("cooked_beef", new Item("Steak", 64, 0, new FoodProperties(8, 12.8f), null, 0));
        BY_ID.put("wooden_pickaxe", new Item("Wooden Pickaxe", 1, 59, null, "pickaxe", 0));
        BY_ID.put("stone_pickaxe", new Item("Stone Pickaxe", 1, 131, null, "pickaxe", 1));
        BY_ID.put("iron_pickaxe", new Item("Iron Pickaxe", 1, 250, null, "pickaxe", 2));
        BY_ID.put("diamond_pickaxe", new Item("Diamond Pickaxe", 1, 1561, null, "pickaxe", 3));
        BY_ID.put("diamond_sword", new Item("Diamond Sword", 1, 1561, null, "sword", 3));
        BY_ID.put("bow", new Item("Bow", 1, 384, null, null, 0));
        BY_ID.put("diamond_helmet", new Item("Diamond Helmet", 1, 363, null, null, 0));
        BY_ID.put("diamond_chestplate", new Item("Diamond Chestplate", 1, 528, null, null, 0));
        BY_ID.put("diamond_leggings", new Item("Diamond Leggings", 1, 495, null, null, 0));
        BY_ID.put("diamond_boots", new Item("Diamond Boots", 1, 429, null, null, 0));
        BY_ID.put("elytra", new Item("Elytra", 1, 432, null, null, 0));
    }
}
