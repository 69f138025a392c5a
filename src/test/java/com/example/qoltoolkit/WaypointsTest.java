/*
 * Checks waypoints added by command and through the F10 screen: the chat list, the HUD lines, the
 * beams drawn in the world, and what reaches config/qol-toolkit.properties. The game runs once for
 * the class, so waypoints from earlier tests would remain; each test starts by clearing them.
 */
package com.example.qoltoolkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WaypointsTest extends GameTest {

    /**
     * Reads the saved config so that removals can be checked on disk.
     */
    private static String saved() throws IOException {
        return Files.readString(gameDir.resolve("config/qol-toolkit.properties"));
    }

    @BeforeEach
    void noWaypoints() {
        act("/qol waypoint clear");
    }

    @Test
    void commandsAddListRemoveAndClear() throws IOException {
        // A colour named in the command is echoed in parentheses.
        assertEquals("[chat] [QoL Toolkit] Waypoint \"Home\" added (red).", act("pos 10 64 -5", "/qol waypoint add Home red").strip());
        // Quoting keeps the space in the name, and the Nether waypoint takes the same coordinates
        // as Home.
        act("dim the_nether", "/qol waypoint add \"Nether Hub\"");
        assertEquals("[chat] [QoL Toolkit] Waypoints:\n[chat]   Home: 10 / 64 / -5 (Overworld)\n"
                + "[chat]   Nether Hub: 10 / 64 / -5 (Nether)", act("/qol waypoint list").strip());
        // remove takes the rest of the line as the name, with no quotes needed.
        assertEquals("[chat] [QoL Toolkit] Waypoint \"Nether Hub\" removed.", act("/qol waypoint remove Nether Hub").strip());
        // The removal is saved straight away.
        assertFalse(saved().contains("Nether Hub"));
        assertEquals("[chat] [QoL Toolkit] All waypoints cleared.", act("/qol waypoint clear").strip());
        assertFalse(saved().contains("Home"));
        assertEquals("[chat] [QoL Toolkit] No waypoints set. Use /qol waypoint add <name>.", act("/qol waypoint list").strip());
    }

    @Test
    void unknownColourAndBadNamesAreRefused() {
        assertTrue(act("/qol waypoint add Home purplish").startsWith("[chat] [QoL Toolkit] Unknown color \"purplish\". Try: white,"));
        // '|' and ';' are the field and entry separators of the saved waypoint line, as
        // QolConfigTest shows, so they are refused in names.
        String refused = "[chat] [QoL Toolkit] Couldn't add that waypoint - the name can't be empty or contain '|' or ';'.";
        assertEquals(refused, act("/qol waypoint add \"a|b\"").strip());
        assertEquals(refused, act("/qol waypoint add \"a;b\" red").strip());
        assertEquals(refused, act("/qol waypoint add \" \"").strip());
        // None of the refused commands added a waypoint.
        assertTrue(WaypointManager.all().isEmpty());
        // Colour names match regardless of case and are echoed as typed.
        assertEquals("[chat] [QoL Toolkit] Waypoint \"Home\" added (RED).", act("/qol waypoint add Home RED").strip());
    }

    @Test
    void namesDifferingInCaseReplaceEachOtherInPlace() {
        // HOME matches Home regardless of case and replaces it in place with the new position, so
        // it stays first, ahead of Mine.
        act("/qol waypoint add Home", "/qol waypoint add Mine", "pos 30 70 30", "/qol waypoint add HOME blue");
        assertEquals("[chat] [QoL Toolkit] Waypoints:\n[chat]   HOME: 30 / 70 / 30 (Overworld)\n"
                + "[chat]   Mine: 0 / 64 / 0 (Overworld)", act("/qol waypoint list").strip());
        // The reply echoes the name as typed.
        assertEquals("[chat] [QoL Toolkit] Waypoint \"mine\" removed.", act("/qol waypoint remove mine").strip());
    }

    @Test
    void hudListsThisDimensionsWaypointsNearestFirstWithDistanceAndBearing() {
        // Hub lies in the Nether, and the player ends in the Overworld at 0.5, 64, 0.5.
        act("pos 20.5 64 0.5", "/qol waypoint add East", "pos 0.5 64 -9.5", "/qol waypoint add North",
                "dim the_nether", "/qol waypoint add Hub", "dim overworld", "pos 0.5 64 0.5");
        String hud = act("hud");
        assertTrue(hud.contains("text \"-> North: 10m (357°)\" 6,66 #FFFFFFFF\ntext \"-> East: 20m (89°)\" 6,76"), hud);
        // Hub is left out because it belongs to another dimension.
        assertFalse(hud.contains("Hub"), hud);
        for (String name : new String[] {"A", "B", "C", "D"}) act("/qol waypoint add " + name);
        // Six Overworld waypoints give five lines.
        assertEquals(5, occurrences(act("hud"), "\"-> "), "at most five lines");
    }

    @Test
    void f10ScreenCreatesAWaypointInThePickedColour() {
        String screen = act("key F10", "screen");
        assertTrue(screen.contains("screen: New Waypoint\n"), screen);
        // The name box is widget 0 and has focus.
        assertTrue(screen.contains("[0] box \"\" (focused)\n"), screen);
        // Create is button 17 and Cancel is button 18.
        assertTrue(screen.contains("[17] button \"Create\"\n[18] button \"Cancel\""), screen);
        assertTrue(screen.indexOf("#D0101010\n") < screen.indexOf("text \"Create\""), "the panel lies under the widgets");

        // Swatches follow the colour order: red is the 15th.
        assertEquals("[chat] [QoL Toolkit] Waypoint \"Mine\" added.", act("type Mine", "click 15", "click 17").strip());
        // Create closes the screen.
        assertEquals("(no screen open)", act("screen").strip());
        // The stored colour is red's code, the same one a waypoint gets from "red" by command.
        assertEquals(0xFFB02E26, WaypointManager.all().get(0).color());
    }

    @Test
    void blankNameKeepsTheScreenOpenAndCancelAddsNothing() {
        // A name of only spaces counts as blank.
        act("key F10", "type    ", "click 17");
        assertTrue(act("screen").contains("screen: New Waypoint"));
        assertEquals("(no screen open)", act("click 18", "screen").strip());
        assertTrue(WaypointManager.all().isEmpty());
    }

    @Test
    void worldShowsABeamAndNameForEachWaypointOfThisDimensionNearestFirst() {
        // Far is red at x 40, Near is lime at x 10, and Portal is in the Nether.
        act("pos 40 64 0", "/qol waypoint add Far red", "pos 10 64 0", "/qol waypoint add Near lime",
                "dim the_nether", "/qol waypoint add Portal", "dim overworld", "pos 0.5 64 0.5");
        // Each beam spans the waypoint's block and rises 256 blocks, so 64 + 256 = 320; the name
        // floats at +0.5, +1.5, +0.5. Near is drawn before Far.
        assertEquals("box 10.0,64.0,0.0 to 11.0,320.0,1.0 #FF80C71F\ntext \"Near\" 10.5,65.5,0.5 #FF80C71F\n"
                + "box 40.0,64.0,0.0 to 41.0,320.0,1.0 #FFB02E26\ntext \"Far\" 40.5,65.5,0.5 #FFB02E26", act("world").strip());

        // With waypoints off nothing is drawn; the second toggle turns them back on.
        act("/qol toggle waypoints");
        assertEquals("(nothing drawn)", act("world").strip());
        act("/qol toggle waypoints");
    }
}
