/*
 * Detects the tick on which the level switches into rain or thunder by comparing it with the
 * previous tick's state kept in two static fields, and posts one chat message for that change.
 */
package com.example.qoltoolkit;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * Polls client.level each tick and notifies the player
 * when it starts to rain or when a thunderstorm begins.
 */
public final class RainWarning {

    private RainWarning() {}

    /**
     * Both start false, so joining a world where it is already raining announces it on the first
     * tick; while the feature is disabled they are not updated.
     */
    private static boolean wasRaining    = false;
    private static boolean wasThundering = false;

    public static void tick(Minecraft mc) {
        if (!QolToolkitClient.rainWarningEnabled) return;
        if (mc.player == null || mc.level == null) return;

        boolean raining    = mc.level.isRaining();
        boolean thundering = mc.level.isThundering();

        // Thunder is checked first, so a tick on which both begin gives only the thunderstorm
        // message.
        if (thundering && !wasThundering) {
            mc.player.sendSystemMessage(Component.literal(
                    "[QoL Toolkit] Thunderstorm started - watch out for lightning!"));
        } else if (raining && !wasRaining) {
            mc.player.sendSystemMessage(Component.literal(
                    "[QoL Toolkit] It has started raining."));
        }

        wasRaining    = raining;
        wasThundering = thundering;
    }
}
