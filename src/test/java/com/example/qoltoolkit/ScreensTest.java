/*
 * Opens the mod's screens by key, command and button click, then reads each screen's widgets,
 * labels and draw colours to check layout, navigation between screens and that the settings save.
 */
package com.example.qoltoolkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** The main menu, the settings screen and the credits. */
class ScreensTest extends GameTest {

    @Test
    void mainMenuListsTheFeaturesAndOpensSettings() {
        // F9 opens the main menu.
        String menu = act("key F9", "screen");
        assertTrue(menu.contains("screen: QoL Toolkit\n"), menu);
        for (String label : new String[] {"Info HUD", "Extra tooltips", "Target health", "Pickup log", "Warnings",
                "Block selection", "Waypoints"}) {
            assertTrue(menu.contains("text \"" + label + "\""), label);
        }
        assertTrue(menu.contains("text \"Items you pick up, at the right edge.\""), menu);
        // Buttons are numbered for clicks: 0 opens the settings and 1 is Done.
        assertTrue(menu.contains("[0] button \"Open Settings\"\n[1] button \"Done\""), menu);
        // Drawn items are listed in draw order, so the panel colour coming before the button text
        // means the panel is drawn first, underneath.
        assertTrue(menu.indexOf("#D0101010\n") < menu.indexOf("text \"Open Settings\""), "the panel lies under the buttons");

        assertTrue(act("click 0", "screen").contains("screen: QoL Toolkit Settings\n"));
        // Esc from the settings goes back to the menu instead of closing.
        assertTrue(act("esc", "screen").contains("screen: QoL Toolkit\n"), "settings return to the menu");
        assertEquals("(no screen open)", act("click 1", "screen").strip());
        // /qol on its own and /qol menu both open the menu.
        assertTrue(act("/qol", "screen").contains("screen: QoL Toolkit\n"));
        assertTrue(act("esc", "/qol menu", "screen").contains("screen: QoL Toolkit\n"));
    }

    @Test
    void settingsScreenTogglesAndSavesEachClick() throws Exception {
        String screen = act("/qol settings", "screen");
        // Twelve toggle buttons, each labelled ON or OFF.
        assertEquals(12, occurrences(screen, ": ON\"\n") + occurrences(screen, ": OFF\"\n"), screen);
        assertTrue(screen.contains("text \"Display\"") && screen.contains("text \"Warnings\""), screen);
        // The converter is button 4 and starts off.
        assertTrue(screen.contains("[4] button \"Coordinate Converter: OFF\""), screen);

        assertTrue(act("click 4", "screen").contains("[4] button \"Coordinate Converter: ON\""));
        assertTrue(QolToolkitClient.coordConvertEnabled);
        // Each click writes the file straight away.
        assertTrue(Files.readString(gameDir.resolve("config/qol-toolkit.properties")).contains("coordConvertEnabled=true"));
        // Clicking again puts the converter back to off for later tests.
        act("click 4");
    }

    @Test
    void creditsShowTheCreditLinesAndBackReturnsToSettings() {
        // Credits is button 12, right after the twelve toggles 0 to 11.
        String credits = act("/qol settings", "click 12", "screen");
        assertTrue(credits.contains("screen: Credits\n"), credits);
        assertTrue(credits.contains("text \"Made by\""), credits);
        assertTrue(credits.contains("text \"Fabric Loader and Fabric API\""), credits);
        assertTrue(credits.contains("text \"All rights reserved\""), credits);
        assertTrue(credits.contains("[0] button \"Back\""), credits);
        assertTrue(act("click 0", "screen").contains("screen: QoL Toolkit Settings\n"));
    }
}
