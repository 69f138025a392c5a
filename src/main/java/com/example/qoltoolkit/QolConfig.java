/*
 * Persists the twelve QolToolkitClient feature flags and the waypoint list in a Properties file
 * inside Fabric's config directory. load overwrites the static flags from the file and keeps the
 * current value for any missing key, then passes the split waypoint strings to
 * WaypointManager.decodeAll. save snapshots every flag plus WaypointManager.encodeAll into a fresh
 * Properties and rewrites the whole file. Both methods swallow IO failures, leaving the in-memory
 * state as the source of truth.
 */
package com.example.qoltoolkit;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Persists feature toggles and waypoints to config/qol-toolkit.properties.
 */
public final class QolConfig {
    /**
     * Resolved against Fabric's config directory by configPath.
     */
    private static final String FILE_NAME = "qol-toolkit.properties";

    /**
     * These strings are the property names on disk; renaming one makes existing files fall back to
     * the current in-memory value for that flag.
     */
    private static final String KEY_HUD = "hudEnabled";
    private static final String KEY_TOOLTIPS = "extraTooltipsEnabled";
    private static final String KEY_TARGET_HEALTH = "targetHealthEnabled";
    private static final String KEY_LOW_DURABILITY = "lowDurabilityWarningEnabled";
    private static final String KEY_LOW_HUNGER = "lowHungerWarningEnabled";
    private static final String KEY_WRONG_TOOL = "wrongToolWarningEnabled";
    private static final String KEY_INVENTORY_FULL = "inventoryFullWarningEnabled";
    private static final String KEY_PICKUP_LOG = "pickupLogEnabled";
    private static final String KEY_DEATH_MARKER = "deathMarkerEnabled";
    private static final String KEY_WAYPOINTS_ENABLED = "waypointsEnabled";
    private static final String KEY_RAIN_WARNING = "rainWarningEnabled";
    private static final String KEY_COORD_CONVERT = "coordConvertEnabled";
    /**
     * Holds every encoded waypoint joined into a single value with ';'.
     */
    private static final String KEY_WAYPOINTS_DATA = "waypoints";

    private QolConfig() {}

    private static Path configPath() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }

    /**
     * Reads the config file if present and applies all stored values.
     * Silently keeps the current values if the file is missing or unreadable.
     */
    public static void load() {
        Path path = configPath();
        if (!Files.exists(path)) return;

        Properties props = new Properties();
        try (InputStream in = Files.newInputStream(path)) {
            props.load(in);
        } catch (IOException e) {
            return;
        }

        // Each flag's current value is its fallback, so an absent key leaves the default
        // untouched. A present key becomes true only for "true" in any case, so "yes" reads as
        // false.
        QolToolkitClient.hudEnabled = readBool(props, KEY_HUD, QolToolkitClient.hudEnabled);
        QolToolkitClient.extraTooltipsEnabled = readBool(props, KEY_TOOLTIPS, QolToolkitClient.extraTooltipsEnabled);
        QolToolkitClient.targetHealthEnabled = readBool(props, KEY_TARGET_HEALTH, QolToolkitClient.targetHealthEnabled);
        QolToolkitClient.lowDurabilityWarningEnabled = readBool(props, KEY_LOW_DURABILITY, QolToolkitClient.lowDurabilityWarningEnabled);
        QolToolkitClient.lowHungerWarningEnabled = readBool(props, KEY_LOW_HUNGER, QolToolkitClient.lowHungerWarningEnabled);
        QolToolkitClient.wrongToolWarningEnabled = readBool(props, KEY_WRONG_TOOL, QolToolkitClient.wrongToolWarningEnabled);
        QolToolkitClient.inventoryFullWarningEnabled = readBool(props, KEY_INVENTORY_FULL, QolToolkitClient.inventoryFullWarningEnabled);
        QolToolkitClient.pickupLogEnabled = readBool(props, KEY_PICKUP_LOG, QolToolkitClient.pickupLogEnabled);
        QolToolkitClient.deathMarkerEnabled = readBool(props, KEY_DEATH_MARKER, QolToolkitClient.deathMarkerEnabled);
        QolToolkitClient.waypointsEnabled = readBool(props, KEY_WAYPOINTS_ENABLED, QolToolkitClient.waypointsEnabled);
        QolToolkitClient.rainWarningEnabled = readBool(props, KEY_RAIN_WARNING, QolToolkitClient.rainWarningEnabled);
        QolToolkitClient.coordConvertEnabled = readBool(props, KEY_COORD_CONVERT, QolToolkitClient.coordConvertEnabled);

        // If the key is absent or empty, decodeAll is not called and the in-memory waypoints are
        // left as they are.
        String waypointData = props.getProperty(KEY_WAYPOINTS_DATA);
        if (waypointData != null && !waypointData.isEmpty()) {
            // Limit -1 keeps trailing empty pieces, so "a;b;" yields ["a", "b", ""] instead of
            // dropping the last entry.
            WaypointManager.decodeAll(List.of(waypointData.split(";", -1)));
        }
    }

    /** Writes current state to disk. */
    public static void save() {
        // A new Properties means only the keys set below are written; any other key in the
        // existing file is lost on save.
        Properties props = new Properties();
        props.setProperty(KEY_HUD, String.valueOf(QolToolkitClient.hudEnabled));
        props.setProperty(KEY_TOOLTIPS, String.valueOf(QolToolkitClient.extraTooltipsEnabled));
        props.setProperty(KEY_TARGET_HEALTH, String.valueOf(QolToolkitClient.targetHealthEnabled));
        props.setProperty(KEY_LOW_DURABILITY, String.valueOf(QolToolkitClient.lowDurabilityWarningEnabled));
        props.setProperty(KEY_LOW_HUNGER, String.valueOf(QolToolkitClient.lowHungerWarningEnabled));
        props.setProperty(KEY_WRONG_TOOL, String.valueOf(QolToolkitClient.wrongToolWarningEnabled));
        props.setProperty(KEY_INVENTORY_FULL, String.valueOf(QolToolkitClient.inventoryFullWarningEnabled));
        props.setProperty(KEY_PICKUP_LOG, String.valueOf(QolToolkitClient.pickupLogEnabled));
        props.setProperty(KEY_DEATH_MARKER, String.valueOf(QolToolkitClient.deathMarkerEnabled));
        props.setProperty(KEY_WAYPOINTS_ENABLED, String.valueOf(QolToolkitClient.waypointsEnabled));
        props.setProperty(KEY_RAIN_WARNING, String.valueOf(QolToolkitClient.rainWarningEnabled));
        props.setProperty(KEY_COORD_CONVERT, String.valueOf(QolToolkitClient.coordConvertEnabled));
        // With no waypoints, join yields "", which load treats the same as a missing value.
        props.setProperty(KEY_WAYPOINTS_DATA, String.join(";", WaypointManager.encodeAll()));

        Path path = configPath();
        try {
            // The config directory may not exist yet. newOutputStream then creates or truncates
            // the file, replacing its previous contents.
            Files.createDirectories(path.getParent());
            try (OutputStream out = Files.newOutputStream(path)) {
                props.store(out, "QoL Toolkit settings - edit by hand or use the in-game keybindings.");
            }
        } catch (IOException e) {
            // Non-fatal - the in-memory values stay in effect for this session.
        }
    }

    /**
     * Trims the value first, so " true " parses as true; only a missing key returns the fallback.
     */
    private static boolean readBool(Properties props, String key, boolean fallback) {
        String value = props.getProperty(key);
        if (value == null) return fallback;
        return Boolean.parseBoolean(value.trim());
    }
}
