/*
 * Client entry point: loads saved settings, registers four key mappings under one category, hooks
 * a per-tick handler, then registers the HUD, tooltip, command and renderer pieces. The public
 * static flags are shared state: the key handler here and QolSettingsScreen write them,
 * RainWarning and TargetHealthHud read them, and QolConfig.load and save are called around them.
 * On each client tick, queued key presses are drained first, the config is saved at most once if a
 * flag flipped, and then the feature ticks run in a fixed order.
 */
package com.example.qoltoolkit;

import com.mojang.blaze3d.platform.InputConstants;

import org.lwjgl.glfw.GLFW;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class QolToolkitClient implements ClientModInitializer {

    /**
     * Namespace for the key translation keys, the key category identifier and the target-health
     * HUD element identifier.
     */
    public static final String MOD_ID = "qol-toolkit";

    // ---- Toggle flags (all default to ON except coordinate conversion) ----
    public static boolean hudEnabled                 = true;
    public static boolean extraTooltipsEnabled       = true;
    public static boolean targetHealthEnabled        = true;
    public static boolean lowDurabilityWarningEnabled = true;
    public static boolean lowHungerWarningEnabled    = true;
    public static boolean wrongToolWarningEnabled    = true;
    public static boolean inventoryFullWarningEnabled = true;
    public static boolean pickupLogEnabled           = true;
    public static boolean deathMarkerEnabled         = true;
    public static boolean waypointsEnabled           = true;
    public static boolean rainWarningEnabled         = true;
    public static boolean coordConvertEnabled        = false;

    // ---- Key bindings ----
    private static KeyMapping toggleHudKey;
    private static KeyMapping toggleTargetHealthKey;
    private static KeyMapping openMenuKey;
    private static KeyMapping createWaypointKey;

    @Override
    public void onInitializeClient() {
        // 0. Load persisted settings first so all flags are correct before anything runs.
        QolConfig.load();

        // 1. Register the key mapping category
        KeyMapping.Category category = KeyMapping.Category.register(
                Identifier.fromNamespaceAndPath(MOD_ID, "main"));

        // 2. Register key bindings
        toggleHudKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key." + MOD_ID + ".toggle_hud",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_F6,
                category));

        toggleTargetHealthKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key." + MOD_ID + ".toggle_target_health",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_F8,
                category));

        openMenuKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key." + MOD_ID + ".open_menu",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_F9,
                category));

        createWaypointKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key." + MOD_ID + ".create_waypoint",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_F10,
                category));

        // 3. Client tick — handle key presses
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Collects flips from both toggle keys so that one tick triggers a single save,
            // however many presses were queued.
            boolean changed = false;
            // Loops until the queue is empty, so two presses within one tick toggle twice, end
            // back at the starting value and post two messages.
            while (toggleHudKey.consumeClick()) {
                hudEnabled = !hudEnabled;
                announce(client, "Info HUD " + (hudEnabled ? "enabled" : "disabled"));
                changed = true;
            }

            while (toggleTargetHealthKey.consumeClick()) {
                targetHealthEnabled = !targetHealthEnabled;
                announce(client, "Target health display "
                        + (targetHealthEnabled ? "enabled" : "disabled"));
                changed = true;
            }

            // The menu gets a null parent, so its Done button sets the screen to null and closes
            // the GUI instead of returning anywhere.
            while (openMenuKey.consumeClick()) {
                client.gui.setScreen(new QolMenuScreen(null));
            }

            while (createWaypointKey.consumeClick()) {
                client.gui.setScreen(new WaypointCreateScreen());
            }

            // Only key toggles set changed; the screens save their own changes.
            if (changed) QolConfig.save();

            // 4. Feature ticks
            LowDurabilityWarning.tick(client);
            LowHungerWarning.tick(client);
            InventoryFullWarning.tick(client);
            PickupLog.tick(client);
            DeathMarker.tick(client);
            RainWarning.tick(client);
        });

        // 5. Register HUD elements, tooltips, commands and renderers
        InfoHud.register();
        TooltipEnhancer.register();
        TargetHealthHud.register();
        PickupLog.register();
        WrongToolWarning.register();
        QolCommands.register();
        WaypointRenderer.register();
    }

    /**
     * Does nothing when there is no player, as when no world is loaded; otherwise it prefixes the
     * text with the toolkit tag.
     */
    private static void announce(Minecraft client, String message) {
        if (client.player != null) {
            client.player.sendSystemMessage(Component.literal("[QoL Toolkit] " + message));
        }
    }
}
