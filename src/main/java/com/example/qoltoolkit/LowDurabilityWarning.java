package com.example.qoltoolkit;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Posts a one-shot chat warning when a damageable item in the player's inventory drops to
 * {@link #THRESHOLD_PERCENT}% or below of its total durability.
 *
 * Every inventory slot is checked each tick. A slot's one-shot flag resets when the slot's item type
 * changes or its durability climbs back above the threshold.
 */
public final class LowDurabilityWarning {

    private LowDurabilityWarning() {}

    /** At or below this remaining-durability percentage the player is warned (once per item). */
    private static final int THRESHOLD_PERCENT = 10;

    /** Last-seen stack per inventory slot, so a swap-out resets that slot's one-shot flag. */
    private static final Map<Integer, ItemStack> lastSeen = new HashMap<>();

    /** Slots that have already warned; cleared when the slot repairs or changes item. */
    private static final Map<Integer, Boolean> warned = new HashMap<>();

    /** Call once per client tick. */
    public static void tick(Minecraft mc) {
        // While disabled, lastSeen and warned are not touched, so any flags set earlier persist.
        if (!QolToolkitClient.lowDurabilityWarningEnabled) return;
        if (mc.player == null) return;

        Inventory inventory = mc.player.getInventory();
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            ItemStack previous = lastSeen.get(slot);

            // Empty or non-damageable slots reset. The next damageable item put there gets a fresh
            // warning.
            if (stack.isEmpty() || !stack.isDamageableItem()) {
                lastSeen.put(slot, ItemStack.EMPTY);
                warned.put(slot, false);
                continue;
            }

            // Slot held something else last tick - reset its one-shot flag so whatever took its place
            // gets its own warning, rather than inheriting the old item's.
            if (previous == null || previous.isEmpty() || !previous.is(stack.getItem())) {
                warned.put(slot, false);
            }

            int max = stack.getMaxDamage();
            int current = max - stack.getDamageValue();
            // Example: max 250, damage 228 -> 22 left -> 8.8 -> 9%, which warns. 10.4% also rounds
            // to 10 and warns.
            int pct = max == 0 ? 100 : Math.round(current * 100.0f / max);

            boolean low = pct <= THRESHOLD_PERCENT;
            boolean alreadyWarned = warned.getOrDefault(slot, false);
            if (low && !alreadyWarned) {
                mc.player.sendSystemMessage(Component.literal("[QoL Toolkit] "
                        + stack.getHoverName().getString() + " is at " + pct + "% durability!"));
                // Flags are per slot index. Moving the same item to another slot makes that slot
                // see a type change and warn again.
                warned.put(slot, true);
            } else if (!low) {
                warned.put(slot, false);
            }

            // Store a copy (not the live reference) so next tick's comparison isn't fooled by the
            // same object mutating in place.
            lastSeen.put(slot, stack.copy());
        }
    }
}
