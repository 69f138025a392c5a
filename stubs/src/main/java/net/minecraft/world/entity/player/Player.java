// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
    public int experienceLevel;
    /** Fraction of the current level done, 0 to 1. */
    public float experienceProgress;
    public Entity vehicle;
    public boolean fallFlying;
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();

    public Player(String name) {
        super(name, 20, 20);
    }

    public Inventory getInventory() { return inventory; }
    public FoodData getFoodData() { return foodData; }
    public Entity getVehicle() { return vehicle; }
    public boolean isFallFlying() { return fallFlying; }

    public ItemStack getMainHandItem() {
        return inventory.getItem(inventory.selected);
    }

    /** Head is slot 39, chest 38, legs 37, feet 36. */
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return inventory.getItem(39 - slot.ordinal());
    }
}
