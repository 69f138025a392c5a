package com.example.qoltoolkit;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.main.Main;

/**
 * Starts the game once per test class, the way the launcher does: the mod is loaded through its
 * fabric.mod.json, with the game dir in a temporary folder. Each test joins a fresh world.
 */
abstract class GameTest {

    @TempDir
    static Path gameDir;

    static Main game;

    @BeforeAll
    static void startGame() throws Exception {
        System.setProperty("fabric.gameDir", gameDir.toString());
        game = new Main();
        game.start();
    }

    @BeforeEach
    void joinFreshWorld() {
        game.join();
        game.act("tick 1");
    }

    /** Does each player action in turn and returns all that the player saw. */
    static String act(String... actions) {
        StringBuilder seen = new StringBuilder();
        for (String action : actions) seen.append(game.act(action)).append('\n');
        return seen.toString();
    }

    static int occurrences(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
