package com.example.qoltoolkit;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Posts a one-shot chat warning as soon as the player's inventory is completely full.
 *
 * This fires a single line in chat the moment the inventory tips over, then stays quiet until the
 * player frees some space - so a bag that stays full doesn't produce a stream of duplicate messages.
 */
public final class InventoryFullWarning {

    private InventoryFullWarning() {}

    /** True while an unbroken stretch of "full" ticks has already warned - reset as soon as space opens. */
    private static boolean warned = false;

    /** Call once per client tick. */
    public static void tick(Minecraft mc) {
        // While disabled, the latch is left as it is. If it was set before disabling, it still
        // holds after re-enabling.
        if (!QolToolkitClient.inventoryFullWarningEnabled) return;
        if (mc.player == null) return;

        Inventory inventory = mc.player.getInventory();
        boolean full = isFull(inventory);

        // The latch clears only on a non-full tick. A bag that stays full warns exactly once.
        if (full && !warned) {
            mc.player.sendSystemMessage(
                    Component.literal("[QoL Toolkit] Inventory is full - you may miss pickups!"));
            warned = true;
        } else if (!full) {
            warned = false;
        }
    }

    /** True when every main slot is occupied and none of them has room for more of the same item.
        Armour and offhand slots are left out: pickups never land there. */
    private static boolean isFull(Inventory inventory) {
        for (int slot = 0; slot < Inventory.INVENTORY_SIZE; slot++) {
            ItemStack stack = inventory.getItem(slot);
            // An empty slot is free space; so is a stack that isn't already at its max size.
            if (stack.isEmpty() || stack.getCount() < stack.getMaxStackSize()) return false;
        }
        return true;
    }
}
