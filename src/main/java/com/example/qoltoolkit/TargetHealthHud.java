/*
 * Registers a HUD layer that, on each frame while the flag is on, formats the crosshair target's
 * name and its current and maximum health, and draws that line centred horizontally a fixed
 * distance above the bottom of the scaled screen.
 */
package com.example.qoltoolkit;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Shows the name + HP of whatever mob/player the crosshair is on.
 * Rendered just above the hotbar area, centered horizontally.
 *
 * Only visible while targetHealthEnabled.
 */
public final class TargetHealthHud {

    private TargetHealthHud() {}

    public static void register() {
        // Attached before the vanilla hotbar layer, so the hotbar draws after this text.
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.HOTBAR,
                Identifier.fromNamespaceAndPath(QolToolkitClient.MOD_ID, "target_health"),
                TargetHealthHud::extract);
    }

    private static void extract(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        if (!QolToolkitClient.targetHealthEnabled) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;

        Entity target = mc.crosshairPickEntity;
        // Targets that are not living entities, and dead ones, show nothing.
        if (!(target instanceof LivingEntity living) || !living.isAlive()) return;

        String name = living.getName().getString();
        // %.0f rounds half up to whole numbers, so 7.5 of 20 health shows as "8 / 20 HP".
        String healthLine = String.format("%s - %.0f / %.0f HP",
                name,
                living.getHealth(),
                living.getMaxHealth());

        int screenWidth  = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();

        int textWidth = mc.font.width(healthLine);
        int x = (screenWidth  - textWidth) / 2;
        // In GUI-scaled pixels, so a scaled height of 240 puts the text at y 188.
        int y =  screenHeight - 52;   // above the hotbar (hotbar top ~= height-22)

        graphics.text(mc.font, healthLine, x, y, 0xFFFFFFFF, true);
    }
}
