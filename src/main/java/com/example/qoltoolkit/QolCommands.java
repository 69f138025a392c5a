/*
 * Registers a client-side /qol command tree and routes each subcommand to a small handler.
 * register() hooks Fabric's client command callback, and registerTree builds the literals and
 * arguments when that callback supplies a dispatcher. The handlers fall into three groups. Some
 * open a screen on the client's task queue. Some delegate to BlockSelection or WaypointManager and
 * report the result as chat feedback. The toggle handlers flip a static flag on QolToolkitClient
 * and persist it through QolConfig.save. The returned int is Brigadier's command result; every
 * handler returns 1 except addWaypoint on an unknown colour, which returns 0.
 */
package com.example.qoltoolkit;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.List;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * Client-side commands available anywhere.
 */
public final class QolCommands {
    /**
     * Static-only holder; the private constructor prevents instances.
     */
    private QolCommands() {}

    /**
     * Must be called during client initialisation; calling it twice would add the listener twice.
     */
    public static void register() {
        // The tree is built inside the callback, not at call time, because the dispatcher only
        // exists once Fabric fires the event.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> registerTree(dispatcher));
    }

    private static void registerTree(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        // Bare /qol runs the same handler as /qol menu. The waypoint name argument parses
        // differently per subcommand. For add it uses string(), so a name with spaces must be
        // quoted, as in /qol waypoint add "My Base" red. For remove it uses greedyString(), which
        // takes the rest of the line unquoted, as in /qol waypoint remove My Base. Each toggle
        // lambda negates exactly one QolToolkitClient flag, and the literal names must match the
        // feature list printed by printHelp.
        dispatcher.register(ClientCommands.literal("qol")
                .executes(ctx -> openMenu(ctx.getSource()))

                // /qol menu
                .then(ClientCommands.literal("menu")
                        .executes(ctx -> openMenu(ctx.getSource()))
                )

                // /qol settings
                .then(ClientCommands.literal("settings")
                        .executes(ctx -> openSettings(ctx.getSource()))
                )

                // /qol help
                .then(ClientCommands.literal("help")
                        .executes(ctx -> printHelp(ctx.getSource()))
                )

                // /qol pos1 - capture the block under the crosshair as a selection corner
                .then(ClientCommands.literal("pos1")
                        .executes(ctx -> {
                            // The outcome of setPos1 is not inspected; the command reports 1
                            // regardless, and any chat output is left to BlockSelection.
                            BlockSelection.setPos1(ctx.getSource().getClient());
                            return 1;
                        })
                )

                // /qol pos2
                .then(ClientCommands.literal("pos2")
                        .executes(ctx -> {
                            // Same pattern as pos1: the result is fixed at 1 and BlockSelection
                            // handles the work.
                            BlockSelection.setPos2(ctx.getSource().getClient());
                            return 1;
                        })
                )

                // /qol count - tally block types in the current selection
                .then(ClientCommands.literal("count")
                        .executes(ctx -> {
                            // Counting is done entirely by BlockSelection using the stored
                            // corners; this node only passes the client through.
                            BlockSelection.count(ctx.getSource().getClient());
                            return 1;
                        })
                )

                // /qol selection - show the current corners
                .then(ClientCommands.literal("selection")
                        .executes(ctx -> {
                            // Prints the corners via BlockSelection; nothing is read or changed
                            // here.
                            BlockSelection.printSelection(ctx.getSource().getClient());
                            return 1;
                        })
                )

                // /qol clearselection
                .then(ClientCommands.literal("clearselection")
                        .executes(ctx -> {
                            // Clears the stored corners through BlockSelection; the result is 1
                            // even if nothing was selected.
                            BlockSelection.clear(ctx.getSource().getClient());
                            return 1;
                        })
                )

                // ---- Waypoints ----

                .then(ClientCommands.literal("waypoint")
                        // /qol waypoint add <name> [color]
                        .then(ClientCommands.literal("add")
                                .then(ClientCommands.argument("name", StringArgumentType.string())
                                        .executes(ctx -> addWaypoint(
                                                ctx.getSource(),
                                                StringArgumentType.getString(ctx, "name"),
                                                "white"))
                                        .then(ClientCommands.argument("color", StringArgumentType.word())
                                                .executes(ctx -> addWaypoint(
                                                        ctx.getSource(),
                                                        StringArgumentType.getString(ctx, "name"),
                                                        StringArgumentType.getString(ctx, "color"))))
                                )
                        )
                        // /qol waypoint remove <name>
                        .then(ClientCommands.literal("remove")
                                .then(ClientCommands.argument("name", StringArgumentType.greedyString())
                                        .executes(ctx -> removeWaypoint(
                                                ctx.getSource(),
                                                StringArgumentType.getString(ctx, "name")))
                                )
                        )
                        // /qol waypoint list
                        .then(ClientCommands.literal("list")
                                .executes(ctx -> listWaypoints(ctx.getSource()))
                        )
                        // /qol waypoint clear
                        .then(ClientCommands.literal("clear")
                                .executes(ctx -> clearWaypoints(ctx.getSource()))
                        )
                )

                // ---- Quick toggles ----

                .then(ClientCommands.literal("toggle")
                        .then(ClientCommands.literal("hud")
                                .executes(ctx -> toggle(ctx.getSource(), "Info HUD", () -> QolToolkitClient.hudEnabled = !QolToolkitClient.hudEnabled)))
                        .then(ClientCommands.literal("tooltips")
                                .executes(ctx -> toggle(ctx.getSource(), "Extra tooltips", () -> QolToolkitClient.extraTooltipsEnabled = !QolToolkitClient.extraTooltipsEnabled)))
                        .then(ClientCommands.literal("target_health")
                                .executes(ctx -> toggle(ctx.getSource(), "Target health display", () -> QolToolkitClient.targetHealthEnabled = !QolToolkitClient.targetHealthEnabled)))
                        .then(ClientCommands.literal("low_durability")
                                .executes(ctx -> toggle(ctx.getSource(), "Low-durability warning", () -> QolToolkitClient.lowDurabilityWarningEnabled = !QolToolkitClient.lowDurabilityWarningEnabled)))
                        .then(ClientCommands.literal("low_hunger")
                                .executes(ctx -> toggle(ctx.getSource(), "Low-hunger warning", () -> QolToolkitClient.lowHungerWarningEnabled = !QolToolkitClient.lowHungerWarningEnabled)))
                        .then(ClientCommands.literal("wrong_tool")
                                .executes(ctx -> toggle(ctx.getSource(), "Wrong-tool warning", () -> QolToolkitClient.wrongToolWarningEnabled = !QolToolkitClient.wrongToolWarningEnabled)))
                        .then(ClientCommands.literal("inventory_full")
                                .executes(ctx -> toggle(ctx.getSource(), "Inventory-full warning", () -> QolToolkitClient.inventoryFullWarningEnabled = !QolToolkitClient.inventoryFullWarningEnabled)))
                        .then(ClientCommands.literal("pickup_log")
                                .executes(ctx -> toggle(ctx.getSource(), "Pickup log", () -> QolToolkitClient.pickupLogEnabled = !QolToolkitClient.pickupLogEnabled)))
                        .then(ClientCommands.literal("death_marker")
                                .executes(ctx -> toggle(ctx.getSource(), "Death marker", () -> QolToolkitClient.deathMarkerEnabled = !QolToolkitClient.deathMarkerEnabled)))
                        .then(ClientCommands.literal("waypoints")
                                .executes(ctx -> toggle(ctx.getSource(), "Waypoints", () -> QolToolkitClient.waypointsEnabled = !QolToolkitClient.waypointsEnabled)))
                        .then(ClientCommands.literal("rainWarning")
                                .executes(ctx -> toggle(ctx.getSource(), "Rain/thunder warning", () -> QolToolkitClient.rainWarningEnabled = !QolToolkitClient.rainWarningEnabled)))
                        .then(ClientCommands.literal("coordConvert")
                                .executes(ctx -> toggle(ctx.getSource(), "Coordinate converter", () -> QolToolkitClient.coordConvertEnabled = !QolToolkitClient.coordConvertEnabled)))
                )
        );
    }

    // ---- Implementations ----

    private static int openMenu(FabricClientCommandSource source) {
        // Returns 1 before the screen is actually shown, since the setScreen call only runs later
        // on the client thread.
        Minecraft client = source.getClient();
        // Defer to the client's task queue so the screen isn't opened mid-command-dispatch.
        client.execute(() -> client.gui.setScreen(new QolMenuScreen(null)));
        return 1;
    }

    private static int openSettings(FabricClientCommandSource source) {
        Minecraft client = source.getClient();
        // Uses the same deferred setScreen as openMenu, for the same reason.
        client.execute(() -> client.gui.setScreen(new QolSettingsScreen(null)));
        return 1;
    }

    /**
     * Adds a waypoint with a named colour. When the colour argument is omitted the tree passes
     * "white", so /qol waypoint add Home resolves through namedColor("white").
     */
    private static int addWaypoint(FabricClientCommandSource source, String name, String colorName) {
        Minecraft client = source.getClient();
        // A null result means the colour name is unknown. In that case the method stops before
        // WaypointManager.add is called and returns 0.
        Integer color = WaypointManager.namedColor(colorName);
        if (color == null) {
            source.sendFeedback(Component.literal(
                    "[QoL Toolkit] Unknown color \"" + colorName + "\". Try: white, orange, magenta, lightblue, yellow, lime, pink, gray, lightgray, cyan, purple, blue, brown, green, red, black."));
            return 0;
        }
        // The false branch's message names '|' and ';'; ';' is also the separator QolConfig.save
        // uses to join encoded waypoints into one property.
        boolean added = WaypointManager.add(client, name, color);
        if (added) {
            source.sendFeedback(Component.literal("[QoL Toolkit] Waypoint \"" + name + "\" added (" + colorName + ")."));
        } else {
            source.sendFeedback(Component.literal("[QoL Toolkit] Couldn't add that waypoint - the name can't be empty or contain '|' or ';'."));
        }
        // A rejected name still returns 1; only an unknown colour yields 0.
        return 1;
    }

    /**
     * The name arrives from a greedy argument, so it may contain spaces. The lookup result only
     * chooses which message is sent.
     */
    private static int removeWaypoint(FabricClientCommandSource source, String name) {
        boolean removed = WaypointManager.remove(name);
        source.sendFeedback(Component.literal(removed
                ? "[QoL Toolkit] Waypoint \"" + name + "\" removed."
                : "[QoL Toolkit] No waypoint named \"" + name + "\"."));
        // Returns 1 whether or not a waypoint matched.
        return 1;
    }

    /**
     * Lists waypoints as one header line followed by one line per waypoint. For example, a
     * waypoint Home at 10, 64, -20 prints as "  Home: 10 / 64 / -20 (label)", with the label taken
     * from dimensionLabelFor.
     */
    private static int listWaypoints(FabricClientCommandSource source) {
        List<WaypointManager.Waypoint> all = WaypointManager.all();
        // An empty list gets a usage hint instead of a bare header.
        if (all.isEmpty()) {
            source.sendFeedback(Component.literal("[QoL Toolkit] No waypoints set. Use /qol waypoint add <name>."));
            return 1;
        }
        source.sendFeedback(Component.literal("[QoL Toolkit] Waypoints:"));
        for (WaypointManager.Waypoint w : all) {
            source.sendFeedback(Component.literal(String.format("  %s: %d / %d / %d (%s)",
                    w.name(), w.pos().getX(), w.pos().getY(), w.pos().getZ(),
                    WaypointManager.dimensionLabelFor(w.dimension()))));
        }
        return 1;
    }

    private static int clearWaypoints(FabricClientCommandSource source) {
        // Removes every waypoint unconditionally; the confirmation is sent even if there were
        // none.
        WaypointManager.clearAll();
        source.sendFeedback(Component.literal("[QoL Toolkit] All waypoints cleared."));
        return 1;
    }

    /**
     * Flips the flag first so that save writes the new value, then sends feedback. The message
     * says "toggled" rather than the new on/off state. If the write fails, QolConfig swallows the
     * error and the change lasts only for this session.
     */
    private static int toggle(FabricClientCommandSource source, String label, Runnable flip) {
        flip.run();
        QolConfig.save();
        source.sendFeedback(Component.literal("[QoL Toolkit] " + label + " toggled."));
        return 1;
    }

    /**
     * Prints hand-written help text, so any change to the command tree has to be mirrored here
     * manually.
     */
    private static int printHelp(FabricClientCommandSource source) {
        source.sendFeedback(Component.literal("[QoL Toolkit] Commands:"));
        source.sendFeedback(Component.literal("  /qol - open the main menu"));
        source.sendFeedback(Component.literal("  /qol settings - open the settings screen"));
        source.sendFeedback(Component.literal("  /qol pos1, /qol pos2 - set a selection corner to the block you're looking at"));
        source.sendFeedback(Component.literal("  /qol selection - show the current selection corners"));
        source.sendFeedback(Component.literal("  /qol count - tally block types in the current selection"));
        source.sendFeedback(Component.literal("  /qol clearselection - clear the current selection"));
        source.sendFeedback(Component.literal("  /qol waypoint add <name> [color] - save a waypoint at your position"));
        source.sendFeedback(Component.literal("  /qol waypoint remove <name> - delete a waypoint"));
        source.sendFeedback(Component.literal("  /qol waypoint list - list all waypoints"));
        source.sendFeedback(Component.literal("  /qol waypoint clear - delete all waypoints"));
        source.sendFeedback(Component.literal("  /qol toggle <feature> - flip a setting without opening the menu"));
        source.sendFeedback(Component.literal("    features: hud, tooltips, target_health, low_durability, low_hunger,"));
        source.sendFeedback(Component.literal("              wrong_tool, inventory_full, pickup_log, death_marker,"));
        source.sendFeedback(Component.literal("              waypoints, rainWarning, coordConvert"));
        return 1;
    }
}
