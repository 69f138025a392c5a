package com.example.qoltoolkit;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * Remembers the last place the player died and shows its coordinates on the HUD, cleared once the
 * player walks back near it.
 *
 * Client-side and heuristic: a "death" is inferred from the health meter hitting zero. It records
 * where the player was standing when that happened. The marker clears when the player returns to
 * within three blocks ({@code CLEAR_DISTANCE_SQ}) of it in the same dimension, which also covers the
 * case where the client respawns in place.
 */
public final class DeathMarker {

    private DeathMarker() {}

    /** Squared distance (blocks) to the death spot that counts as "you've been back". */
    private static final double CLEAR_DISTANCE_SQ = 3.0 * 3.0;

    /**
     * -1 means "no reading yet". Together with hadPlayer being false, it stops the first tick in a
     * world from counting as a death even if health is already 0.
     */
    private static float lastHealth = -1.0f;
    private static boolean hadPlayer = false;

    private static BlockPos deathPos = null;
    private static ResourceKey<Level> deathDimension = null;

    /** Call once per client tick. */
    public static void tick(Minecraft mc) {
        if (mc.player == null) {
            // Resetting the baseline on leaving means a rejoin starts fresh. The recorded death
            // position and dimension are kept.
            hadPlayer = false;
            lastHealth = -1.0f;
            return; // not in a world
        }

        float health = mc.player.getHealth();

        // Death heuristic: health was positive and has now hit (or gone below) 0. Fires once since
        // health then sits at 0 until the player respawns.
        if (hadPlayer && lastHealth > 0.0f && health <= 0.0f) {
            recordDeath(mc);
        }

        // Stored before the clear check, so the next tick always compares against this tick's
        // health.
        hadPlayer = true;
        lastHealth = health;

        // Clear once the player, alive again, has returned to the marked spot. While health is 0
        // the player still stands on the spot, which must not count as a return.
        if (QolToolkitClient.deathMarkerEnabled
                && health > 0.0f
                && deathPos != null
                && mc.level != null
                && mc.level.dimension().equals(deathDimension)
                && mc.player.blockPosition().distSqr(deathPos) <= CLEAR_DISTANCE_SQ) {
            clear();
        }
    }

    private static void recordDeath(Minecraft mc) {
        // Whole-block position, so the HUD shows integer coordinates.
        deathPos = mc.player.blockPosition();
        // With no level, the previously stored dimension (or null) is kept. hudLine then labels
        // the death with that, or with "unknown".
        if (mc.level != null) {
            deathDimension = mc.level.dimension();
        }
    }

    private static void clear() {
        deathPos = null;
        deathDimension = null;
    }

    /**
     * @return the HUD text for the last death, or null if there is none to show. Notes the death
     *     dimension when it differs from the current one, since those coordinates belong to a
     *     different dimension than what is displayed elsewhere on the HUD.
     */
    public static String hudLine(Minecraft mc) {
        if (deathPos == null || mc.level == null) return null;

        // A null deathDimension never equals the current key, so in that case the note reads "
        // (unknown)".
        String dimNote = mc.level.dimension().equals(deathDimension)
                ? ""
                : " (" + dimensionLabel(deathDimension) + ")";
        return String.format("Last death: %d / %d / %d%s",
                deathPos.getX(), deathPos.getY(), deathPos.getZ(), dimNote);
    }

    /** A short, readable name for a dimension key. */
    private static String dimensionLabel(ResourceKey<Level> dimension) {
        if (dimension == null) return "unknown";
        Identifier id = dimension.identifier();
        return switch (id.getPath()) {
            case "overworld" -> "Overworld";
            case "the_nether" -> "Nether";
            case "the_end" -> "End";
            // Any other dimension falls back to its raw path, underscores and all.
            default -> id.getPath();
        };
    }
}
