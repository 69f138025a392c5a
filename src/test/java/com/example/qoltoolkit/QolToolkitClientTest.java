/*
 * Checks the /qol command through the chat and the saved config: the help text, that each toggle
 * changes only its own key, and that unknown or incomplete commands are refused.
 */
package com.example.qoltoolkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class QolToolkitClientTest extends GameTest {

    @Test
    void launcherStartsTheModAndHelpListsTheCommands() {
        String seen = act("/qol help");
        assertTrue(seen.startsWith("[chat] [QoL Toolkit] Commands:\n"), seen);
        assertTrue(seen.contains("[chat]   /qol count - tally block types in the current selection\n"), seen);
        assertTrue(seen.contains("[chat]               waypoints, rainWarning, coordConvert\n"), seen);
        // Help takes 15 chat lines in all, the header line included.
        assertEquals(15, occurrences(seen, "[chat]"));
    }

    @Test
    void eachToggleFlipsItsOwnFeatureAndSavesIt() throws Exception {
        assertEquals("[chat] [QoL Toolkit] Pickup log toggled.\n", act("/qol toggle pickup_log"));
        assertFalse(QolToolkitClient.pickupLogEnabled);
        act("/qol toggle pickup_log");

        Map<String, String> keys = new LinkedHashMap<>();
        // Each pair maps a toggle name to its key in the file, and LinkedHashMap keeps them in the
        // listed order.
        for (String pair : new String[] {"hud hudEnabled", "tooltips extraTooltipsEnabled",
                "target_health targetHealthEnabled", "low_durability lowDurabilityWarningEnabled",
                "low_hunger lowHungerWarningEnabled", "wrong_tool wrongToolWarningEnabled",
                "inventory_full inventoryFullWarningEnabled", "pickup_log pickupLogEnabled",
                "death_marker deathMarkerEnabled", "waypoints waypointsEnabled",
                "rainWarning rainWarningEnabled", "coordConvert coordConvertEnabled"}) {
            keys.put(pair.split(" ")[0], pair.split(" ")[1]);
        }
        for (String feature : keys.keySet()) {
            act("/qol toggle " + feature);
            Properties saved = new Properties();
            try (Reader in = Files.newBufferedReader(gameDir.resolve("config/qol-toolkit.properties"))) {
                saved.load(in);
            }
            for (String key : keys.values()) {
                // Everything is on by default but the coordinate converter.
                boolean expected = key.equals("coordConvertEnabled") == key.equals(keys.get(feature));
                assertEquals(String.valueOf(expected), saved.getProperty(key), feature + " -> " + key);
            }
            // Toggling back returns all settings to their defaults before the next pass.
            act("/qol toggle " + feature);
        }
    }

    @Test
    void unknownAndIncompleteCommandsAreRefused() {
        // Refused are an unknown subcommand, toggle with no argument, and a toggle name that isn't
        // in the list.
        assertTrue(act("/qol fly").startsWith("[chat] Unknown or incomplete command"));
        assertTrue(act("/qol toggle").startsWith("[chat] Unknown or incomplete command"));
        assertTrue(act("/qol toggle everything").startsWith("[chat] Unknown or incomplete command"));
    }
}
