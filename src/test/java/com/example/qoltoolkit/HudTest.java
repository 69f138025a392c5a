/*
 * Sets player state through actions, then reads what the HUD draws, each line with its screen
 * position and colour, to check the readouts, the F6 and F8 toggles, the death marker and the
 * pickup log. Info lines start at y 6 and sit 10 pixels apart, so one extra line moves every line
 * below it down by 10. The game runs once for the whole class, so a test that flips a toggle flips
 * it back before it ends.
 */
package com.example.qoltoolkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The info HUD, target health, death marker and pickup log, as the HUD draws them. */
class HudTest extends GameTest {

    @Test
    void infoHudShowsThePlayersReadoutsAndF6HidesIt() {
        // Slot 39 is the helmet slot, and a diamond helmet has 363 uses: damage 327 leaves 36,
        // about 9.9%, which shows as 10% in the same red as the light-0 warning.
        String hud = act("pos 100.5 70 -20.5", "yaw 90", "light 0", "biome dark_forest", "xp 5 0",
                "item 39 diamond_helmet 1 327", "hud");
        assertTrue(hud.contains("text \"XYZ: 100.5 / 70.0 / -20.5\" 6,6 #FFFFFFFF"), hud);
        assertTrue(hud.contains("text \"FPS: "), hud);
        assertTrue(hud.contains("text \"Light: 0 (dark - mobs may spawn)\" 6,26 #FFFF5555"), hud);
        // The bearing is the yaw plus 180, so yaw 90 gives 270°, west.
        assertTrue(hud.contains("text \"Facing: west (270°)\" 6,36 #FFFFFFFF"), hud);
        assertTrue(hud.contains("text \"Biome: Dark Forest\" 6,46 #FFFFFFFF"), hud);
        // Level 5 needs 2 × 5 + 7 = 17 points, and none are collected yet.
        assertTrue(hud.contains("text \"XP: Level 5 - 17 to next level\" 6,56 #FFFFFFFF"), hud);
        assertTrue(hud.contains("text \"Armor: Diamond Helmet at 10%\" 6,66 #FFFF5555"), hud);

        // F6 turns the HUD off; the second F6 at the end turns it on again for later tests.
        assertEquals("[chat] [QoL Toolkit] Info HUD disabled", act("key F6").strip());
        assertFalse(act("hud").contains("XYZ"));
        act("key F6");
    }

    @Test
    void xpToNextLevelFollowsTheGameCurve() {
        // The game's curve is 2L + 7 points up to level 15, 5L − 38 for levels 16 to 30 and 9L −
        // 158 from 31 on, so level 14 needs 35, 20 needs 62, 30 needs 112 and 32 needs 130.
        assertTrue(act("xp 14 0", "hud").contains("XP: Level 14 - 35 to next level"));
        // Level 15 needs 37 points; halfway through, 18.5 are left, which shows as 19.
        assertTrue(act("xp 15 0.5", "hud").contains("XP: Level 15 - 19 to next level"));
        assertTrue(act("xp 20 0", "hud").contains("XP: Level 20 - 62 to next level"));
        assertTrue(act("xp 30 0", "hud").contains("XP: Level 30 - 112 to next level"));
        assertTrue(act("xp 32 0", "hud").contains("XP: Level 32 - 130 to next level"));
    }

    @Test
    void bearingAndCoordinateConversions() {
        act("/qol toggle coordConvert");
        String hud = act("yaw -90", "pos 100 70 -20", "light 7", "hud");
        assertTrue(hud.contains("text \"Facing: east (90°)\""), hud);
        // In the Overworld x and z are divided by 8: 100 → 12.5 and −20 → −2.5. The converter line
        // at y 16 pushes Light from 26 down to 36, and light 7 carries no dark note.
        assertTrue(hud.contains("text \"  Nether equiv: 12.5 / 70 / -2.5\" 6,16 #FFAAAAAA"), hud);
        assertTrue(hud.contains("text \"Light: 7\" 6,36 #FFFFFFFF"), hud);
        // Yaw −270 faces the same way as 90, west. In the Nether x and z are multiplied by 8: 12.6
        // → 100.8, shown as 101, and −2.5 → −20.
        hud = act("yaw -270", "dim the_nether", "pos 12.6 70 -2.5", "hud");
        assertTrue(hud.contains("\"  OW equiv: 101 / 70 / -20\"") && hud.contains("Facing: west (270°)"), hud);
        // In the End the coordinates are shown unscaled, with 12.6 → 13 and −2.5 → −3; yaw 180
        // faces north, 0°.
        assertTrue(act("yaw 180", "dim the_end", "hud").contains("\"  OW equiv: 13 / 70 / -3\""));
        assertTrue(act("hud").contains("Facing: north (0°)"));
        act("/qol toggle coordConvert");
    }

    @Test
    void speedOfTheBoatMinecartOrElytraCountsHorizontalMovement() {
        // Only x and z count: √(0.3² + 0.4²) = 0.5 blocks a tick, times 20 ticks a second, is 10
        // m/s. The −2 vertical motion on the minecart changes nothing.
        assertTrue(act("ride boat", "motion 0.3 0 0.4", "hud").contains("\"Boat speed: 10.0 m/s\""));
        assertTrue(act("ride minecart", "motion 0.3 -2 0.4", "fly on", "hud").contains("\"Minecart speed: 10.0 m/s\""));
        // With no vehicle and flying on, 1 block a tick horizontally is shown as 20 m/s of elytra
        // speed; with flying off no speed line is drawn.
        assertTrue(act("ride none", "motion 0 -1 1", "hud").contains("\"Elytra speed: 20.0 m/s\""));
        assertFalse(act("fly off", "hud").contains("speed"));
    }

    @Test
    void targetHealthShowsTheMobUnderTheCrosshairAndF8HidesIt() {
        String hud = act("look Zombie 15 20", "hud");
        assertTrue(hud.contains("text \"Zombie - 15 / 20 HP\" 263,308 #FFFFFFFF"), hud);
        // A mob at 0 health is treated as dead, so no health line is drawn for it.
        assertFalse(act("look Zombie 0 20", "hud").contains(" HP\""), "a dead mob shows nothing");

        assertEquals("[chat] [QoL Toolkit] Target health display disabled", act("key F8").strip());
        assertFalse(act("look Zombie 15 20", "hud").contains(" HP\""));
        act("key F8");
    }

    @Test
    void deathMarkerStaysUntilThePlayerWalksBack() {
        // The death spot is shown as block coordinates: 100.5 → 100 and −20.5 → −21.
        assertTrue(act("pos 100.5 64 -20.5", "health 0", "hud").contains("text \"Last death: 100 / 64 / -21\""));
        act("pos 500 64 500", "health 20");
        assertFalse(act("/qol toggle death_marker", "hud").contains("Last death"), "the option off hides it");
        assertTrue(act("/qol toggle death_marker", "hud").contains("\"Last death: 100 / 64 / -21\""));
        // From another dimension the marker names the dimension of the death, and standing on the
        // same coordinates there does not clear it.
        assertTrue(act("dim the_nether", "hud").contains("\"Last death: 100 / 64 / -21 (Overworld)\""));
        assertTrue(act("pos 100.5 64 -20.5", "hud").contains("Last death"), "the same spot in another dimension");
        // Back in the Overworld, 4 blocks away along x keeps the marker, while 3 blocks away
        // clears it.
        assertTrue(act("pos 500 64 500", "dim overworld", "pos 104.5 64 -20.5", "hud").contains("Last death"));
        assertFalse(act("pos 103.5 64 -20.5", "hud").contains("Last death"));
    }

    @Test
    void respawningInPlaceClearsTheDeathMarker() {
        // Respawning on the spot of death already counts as walking back to it.
        act("pos 7 64 7", "health 0");
        assertFalse(act("health 20", "hud").contains("Last death"));
    }

    @Test
    void pickupLogShowsNewItemsForFiveSeconds() {
        // Going from 10 to 14 cobblestone logs the 4 gained as an entry of its own, 10 pixels
        // below the first.
        String hud = act("item 3 cobblestone 10", "item 3 cobblestone 14", "hud");
        assertTrue(hud.contains("text \"10x Cobblestone\" 544,260 #FFAAFFAA"), hud);
        assertTrue(hud.contains("text \"4x Cobblestone\" 550,270 #FFAAFFAA"), hud);

        // 98 ticks later the first entry has run out while the later one remains, and the next HUD
        // call shows neither.
        hud = act("tick 98", "hud");
        assertFalse(hud.contains("10x Cobblestone"), hud);
        assertTrue(hud.contains("4x Cobblestone"), hud);
        assertFalse(act("hud").contains("Cobblestone"));
    }

    @Test
    void pickupLogKeepsTheFiveNewest() {
        // Six pickups in a row: the oldest, cobblestone, drops out, leaving five green entries.
        // Cooked beef is listed under its game name, Steak.
        String hud = act("item 0 cobblestone", "item 1 dirt", "item 2 oak_log", "item 3 bread", "item 4 ender_pearl",
                "item 5 cooked_beef", "hud");
        assertFalse(hud.contains("1x Cobblestone"), hud);
        assertTrue(hud.contains("text \"1x Dirt\" 592,230"), hud);
        assertTrue(hud.contains("text \"1x Steak\" 586,270"), hud);
        assertEquals(5, occurrences(hud, "#FFAAFFAA"));
    }

    @Test
    void itemsHeldOnJoiningAreNotLogged() {
        // The bread is set straight after the rejoin, with no tick in between, so it counts as
        // held on joining and is not logged.
        act("tick 100");
        game.join();
        assertFalse(act("item 0 bread 5", "hud").contains("Bread"));
    }
}
