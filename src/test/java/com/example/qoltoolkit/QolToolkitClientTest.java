package com.example.qoltoolkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class QolToolkitClientTest extends GameTest {

    @Test
    void launcherStartsTheModAndHelpListsTheCommands() {
        String seen = act("/qol help");
        assertTrue(seen.startsWith("[chat] [QoL Toolkit] Commands:\n"), seen);
        assertTrue(seen.contains("[chat]   /qol count - tally block types in the current selection\n"), seen);
        assertTrue(seen.contains("[chat]               waypoints, rainWarning, coordConvert\n"), seen);
        assertEquals(15, occurrences(seen, "[chat]"));
    }

    @Test
    void toggleFlipsTheFeatureAndSavesIt() throws Exception {
        assertEquals("[chat] [QoL Toolkit] Pickup log toggled.\n", act("/qol toggle pickup_log"));
        assertFalse(QolToolkitClient.pickupLogEnabled);
        String saved = Files.readString(gameDir.resolve("config/qol-toolkit.properties"));
        assertTrue(saved.contains("pickupLogEnabled=false"), saved);

        act("/qol toggle pickup_log");
        assertTrue(QolToolkitClient.pickupLogEnabled);
    }

    @Test
    void unknownAndIncompleteCommandsAreRefused() {
        assertTrue(act("/qol fly").startsWith("[chat] Unknown or incomplete command"));
        assertTrue(act("/qol toggle").startsWith("[chat] Unknown or incomplete command"));
        assertTrue(act("/qol toggle everything").startsWith("[chat] Unknown or incomplete command"));
    }
}
