package com.example.qoltoolkit;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * A brief on-screen list of recently collected items, shown at the right edge of the screen above
 * the bottom for a few seconds after each pickup.
 *
 * Inferred from inventory deltas rather than by intercepting an item-pickup event. That has one
 * false positive: moving an item from a container into the inventory looks like a pickup to this
 * diff.
 *
 * Entries expire on a tick counter rather than wall-clock time.
 */
public final class PickupLog {

    private PickupLog() {}

    private static final int MAX_ENTRIES = 5;

    /** Ticks an entry stays on screen (20 ticks = 1 second). */
    private static final long DISPLAY_TICKS = 100;

    /**
     * expiresAtTick is an absolute value of currentTick, not a remaining duration.
     */
    private record Entry(String text, long expiresAtTick) {}

    private static final Deque<Entry> entries = new ArrayDeque<>();

    private static long currentTick = 0;

    /**
     * Item counts from the previous tick. Starts empty and only becomes valid once a world is
     * loaded - the first tick's count must be taken as the baseline rather than diffed against
     * empty, or joining a world would log everything already in your bag as a fresh pickup.
     */
    private static final Map<Item, Integer> lastCounts = new IdentityHashMap<>();
    private static boolean initialized = false;

    /** Attaches the HUD element just before the chat HUD element, like the mod's other readouts. */
    public static void register() {
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CHAT,
                Identifier.fromNamespaceAndPath(QolToolkitClient.MOD_ID, "pickup_log"),
                PickupLog::extract);
    }

    /** Call once per client tick. */
    public static void tick(Minecraft mc) {
        // Advanced on every tick, including outside a world, so entries still expire while no
        // player is present.
        currentTick++;

        if (mc.player == null) {
            // Left the world - the snapshot is stale and must not seed a diff for the next one.
            initialized = false;
            lastCounts.clear();
            // Trimming still runs here, so leftover entries expire.
            trimExpired();
            return;
        }

        Map<Item, Integer> currentCounts = countItems(mc.player.getInventory());
        if (!initialized) {
            // Baseline only. Items already held on joining are never logged.
            lastCounts.putAll(currentCounts);
            initialized = true;
            // No diff on this tick - there's nothing yet to diff against.
            trimExpired();
            return;
        }

        // Only items present now are iterated. Items that are gone entirely, and any decreases,
        // are never logged.
        for (Map.Entry<Item, Integer> current : currentCounts.entrySet()) {
            int before = lastCounts.getOrDefault(current.getKey(), 0);
            // Example: 10 before, 14 now -> logged as "4x".
            int gained = current.getValue() - before;
            if (gained > 0) {
                log(current.getKey(), gained);
            }
        }

        // Decreasing counts (consumed, dropped, stored away) are not shown.
        lastCounts.clear();
        lastCounts.putAll(currentCounts);
        trimExpired();
    }

    /** Per-item totals across the whole inventory.
        Counted by Item, not ItemStack: a half-full stack topping up from a pickup should read as
        "+N to that item", not as a stack landing in a fresh slot. */
    private static Map<Item, Integer> countItems(Inventory inventory) {
        Map<Item, Integer> counts = new HashMap<>();
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (!stack.isEmpty()) {
                counts.merge(stack.getItem(), stack.getCount(), Integer::sum);
            }
        }
        return counts;
    }

    /** Records a pickup, dropping the oldest entries if the cap is exceeded so the most recent
        haul is shown. */
    private static void log(Item item, int gained) {
        // The name comes from a fresh single stack, so it is the item's default name, not a
        // renamed stack's.
        String name = new ItemStack(item).getHoverName().getString();
        // Example: logged at tick 40 -> expires at 140, i.e. 5 seconds on screen.
        entries.addLast(new Entry(gained + "x " + name, currentTick + DISPLAY_TICKS));
        // A sixth entry drops the oldest even if it has not expired.
        while (entries.size() > MAX_ENTRIES) {
            entries.removeFirst();
        }
    }

    /** Entries live in tick order, so expired ones are always at the front. */
    private static void trimExpired() {
        // Every entry gets the same lifetime and currentTick only grows, so expiry order equals
        // insertion order. Stopping at the first live entry is enough.
        while (!entries.isEmpty() && entries.peekFirst().expiresAtTick() <= currentTick) {
            entries.removeFirst();
        }
    }

    private static void extract(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        // Pickups are still recorded and trimmed while the option is off. Only drawing is skipped.
        if (!QolToolkitClient.pickupLogEnabled || entries.isEmpty()) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        int lineHeight = 10;

        // Right-aligned, 90 px above the bottom of the screen: the top-left corner is already
        // taken by the info block.
        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int bottomY = mc.getWindow().getGuiScaledHeight() - 90;

        int line = 0;
        // Oldest at the top, newest at the bottom.
        for (Entry entry : entries) {
            // Example with 3 entries: the first at bottomY-20, the second at bottomY-10, the
            // newest at bottomY.
            int y = bottomY - (entries.size() - 1 - line) * lineHeight;
            int textWidth = mc.font.width(entry.text());
            // Right-aligned with a 6 px margin from the screen edge.
            int x = screenWidth - textWidth - 6;
            graphics.text(mc.font, entry.text(), x, y, 0xFFAAFFAA, true);
            line++;
        }
    }
}
