/*
 * Checks that settings and waypoints persist in config/qol-toolkit.properties: across a real
 * restart made of two separate game processes, with the file missing, and with a hand-written file
 * that holds bad values and malformed waypoint entries.
 */
package com.example.qoltoolkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class QolConfigTest extends GameTest {

    /** Runs the launcher as its own program on the given input, as a player starting the game. */
    private static String play(Path dir, String... input) throws IOException, InterruptedException {
        // A fresh JVM on the same classpath runs the launcher's main class with the given game
        // dir, so nothing can carry over in memory; stderr is merged into the output.
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dfabric.gameDir=" + dir, "-cp", System.getProperty("java.class.path"),
                "net.minecraft.client.main.Main").redirectErrorStream(true).start();
        // Closing the stream after writing marks the end of the input for the game.
        try (OutputStream in = game.getOutputStream()) {
            in.write(String.join("\n", input).getBytes(StandardCharsets.UTF_8));
        }
        // All output is read before waitFor, so the child process cannot stall on a full output
        // pipe.
        try (InputStream out = game.getInputStream()) {
            String seen = new String(out.readAllBytes(), StandardCharsets.UTF_8);
            game.waitFor();
            return seen;
        }
    }

    @Test
    void togglesAndWaypointsSurviveARestart(@TempDir Path dir) throws Exception {
        // Clicks 0 to 11 flip each of the twelve settings once. All start on except the converter,
        // so eleven end up off and the converter on; the waypoint is added in lime.
        play(dir, "/qol settings", "click 0", "click 1", "click 2", "click 3", "click 4", "click 5", "click 6",
                "click 7", "click 8", "click 9", "click 10", "click 11", "esc", "pos 5 70 -3",
                "/qol waypoint add \"Old Mine\" lime");

        // The settings screen is captured before waypoints are switched back on, and switching
        // them on lets the world draw the beam. The label sits at 5 / 70 / −3 plus 0.5, 1.5, 0.5,
        // which is 5.5, 71.5, −2.5.
        String seen = play(dir, "/qol settings", "screen", "/qol waypoint list", "/qol toggle waypoints", "world");
        assertEquals(11, occurrences(seen, ": OFF\"\n"), seen);
        assertTrue(seen.contains("[4] button \"Coordinate Converter: ON\""), seen);
        assertTrue(seen.contains("[chat]   Old Mine: 5 / 70 / -3 (Overworld)"), seen);
        assertTrue(seen.contains("text \"Old Mine\" 5.5,71.5,-2.5 #FF80C71F"), seen);
    }

    @Test
    void missingFileKeepsTheCurrentValues() throws Exception {
        // Setting hudEnabled to false first shows that load leaves it alone instead of resetting
        // it to a default.
        Files.deleteIfExists(gameDir.resolve("config/qol-toolkit.properties"));
        QolToolkitClient.hudEnabled = false;
        QolConfig.load();
        assertFalse(QolToolkitClient.hudEnabled);
        QolToolkitClient.hudEnabled = true;
    }

    @Test
    void eachKeyFallsBackOnItsOwnAndBadWaypointLinesAreSkipped() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // Waypoint entries are separated by ';' and read name|x|y|z|dimension|colour, and
        // Properties reads '\:' back as ':'. Broken has a non-numeric x, the gap between ';;'
        // holds nothing, and Extra has a seventh field, so only Home and Old load.
        Files.writeString(gameDir.resolve("config/qol-toolkit.properties"), "hudEnabled=yes\n"
                + "waypoints=Home|1|2|3|minecraft\\:overworld|ffb02e26;Broken|x|2|3|minecraft\\:overworld;"
                + "Old|4|5|6|minecraft\\:the_nether;;Extra|1|2|3|minecraft\\:overworld|ff|00\n");
        QolToolkitClient.targetHealthEnabled = false;

        QolConfig.load();

        // A value of "yes" is not read as true.
        assertFalse(QolToolkitClient.hudEnabled, "\"yes\" reads false");
        assertFalse(QolToolkitClient.targetHealthEnabled, "a missing key keeps its value");
        List<WaypointManager.Waypoint> all = WaypointManager.all();
        assertEquals(List.of("Home", "Old"), all.stream().map(WaypointManager.Waypoint::name).toList());
        assertEquals(0xFFB02E26, all.get(0).color());
        assertEquals(0xFFF9FFFE, all.get(1).color(), "a line without colour loads white");
        assertEquals(5, all.get(1).pos().getY());
        // Both flags are restored because later tests in this class share the running game.
        QolToolkitClient.hudEnabled = true;
        QolToolkitClient.targetHealthEnabled = true;
    }
}
