package com.example.qoltoolkit;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * Posts a one-shot chat warning when the food bar drops to {@link #THRESHOLD} or below.
 *
 * Latches until the bar climbs back above the threshold, so eating back above it and then letting
 * it drop again will warn a second time.
 */
public final class LowHungerWarning {

    private LowHungerWarning() {}

    /** 6 food points, i.e. three shanks. */
    private static final int THRESHOLD = 6;

    /** True while an unbroken stretch of low hunger has already warned. */
    private static boolean warned = false;

    /** Call once per client tick. */
    public static void tick(Minecraft mc) {
        if (!QolToolkitClient.lowHungerWarningEnabled) return;
        // With no player, the latch is kept, so rejoining while still hungry does not warn again
        // until food recovers.
        if (mc.player == null) return;

        int food = mc.player.getFoodData().getFoodLevel();
        // At 6 or below it warns once. The flag holds until food goes above 6, so hovering at 5-6
        // stays quiet.
        if (food <= THRESHOLD && !warned) {
            mc.player.sendSystemMessage(
                    Component.literal("[QoL Toolkit] Hunger is low (" + food + "/20) - find something to eat!"));
            warned = true;
        } else if (food > THRESHOLD) {
            warned = false;
        }
    }
}
