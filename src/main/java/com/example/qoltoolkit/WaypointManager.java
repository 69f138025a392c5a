package com.example.qoltoolkit;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/** Named map locations persisted across sessions via QolConfig. */
public final class WaypointManager {

    private WaypointManager() {}

    /** A named location with the dimension it was recorded in. */
    public record Waypoint(String name, BlockPos pos, ResourceKey<Level> dimension, int color) {}

    /**
     * Named ARGB colors offered when creating a waypoint, in display order.
     */
    public static final Map<String, Integer> NAMED_COLORS = new LinkedHashMap<>();

    static {
        // Insertion order here is the order of the swatch grid.
        NAMED_COLORS.put("white", 0xFFF9FFFE);
        NAMED_COLORS.put("orange", 0xFFF9801D);
        NAMED_COLORS.put("magenta", 0xFFC74EBD);
        NAMED_COLORS.put("lightblue", 0xFF3AB3DA);
        NAMED_COLORS.put("yellow", 0xFFFED83D);
        NAMED_COLORS.put("lime", 0xFF80C71F);
        NAMED_COLORS.put("pink", 0xFFF38BAA);
        NAMED_COLORS.put("gray", 0xFF474F52);
        NAMED_COLORS.put("lightgray", 0xFF9D9D97);
        NAMED_COLORS.put("cyan", 0xFF169C9C);
        NAMED_COLORS.put("purple", 0xFF8932B8);
        NAMED_COLORS.put("blue", 0xFF3C44AA);
        NAMED_COLORS.put("brown", 0xFF835432);
        NAMED_COLORS.put("green", 0xFF5E7C16);
        NAMED_COLORS.put("red", 0xFFB02E26);
        NAMED_COLORS.put("black", 0xFF1D1D21);
    }

    /** Looks up a named color case-insensitively; null if the name is unknown. */
    public static Integer namedColor(String name) {
        return NAMED_COLORS.get(name.toLowerCase());
    }

    private static final Map<String, Waypoint> waypoints = new LinkedHashMap<>();

    // --- mutation ---

    /** Adds a white waypoint at the player's current position. Reuses the same name to overwrite. */
    public static boolean add(Minecraft mc, String name) {
        return add(mc, name, NAMED_COLORS.get("white"));
    }

    /**
     * Adds a waypoint with an explicit color. Returns false (and adds nothing)
     * if there is no player or level, or if the name is blank or contains
     * '|'/';' - encodeAll() joins fields with '|', so such a name would
     * corrupt the saved line.
     */
    public static boolean add(Minecraft mc, String name, int color) {
        if (mc.player == null || mc.level == null) return false;
        if (name.isBlank() || name.indexOf('|') >= 0 || name.indexOf(';') >= 0) return false;
        // Keys are lower-cased, so names that differ only in case replace each other; the Waypoint
        // keeps the typed case. Replacing an existing key keeps its original place in the
        // LinkedHashMap order.
        String key = name.toLowerCase();
        waypoints.put(key, new Waypoint(name, mc.player.blockPosition(), mc.level.dimension(), color));
        // Every change is saved at once.
        QolConfig.save();
        return true;
    }

    public static boolean remove(String name) {
        boolean removed = waypoints.remove(name.toLowerCase()) != null;
        if (removed) QolConfig.save();
        return removed;
    }

    public static void clearAll() {
        waypoints.clear();
        QolConfig.save();
    }

    // --- query ---

    public static List<Waypoint> all() {
        // A copy, so callers can change the list without touching the stored map.
        return new ArrayList<>(waypoints.values());
    }

    /** All waypoints in the player's current dimension, sorted nearest-first. */
    public static List<Waypoint> sortedByDistance(Minecraft mc) {
        if (mc.player == null || mc.level == null) return List.of();
        ResourceKey<Level> here = mc.level.dimension();
        BlockPos playerPos = mc.player.blockPosition();

        List<Waypoint> inThisDimension = new ArrayList<>();
        for (Waypoint w : waypoints.values()) {
            if (w.dimension().equals(here)) inThisDimension.add(w);
        }
        // Squared distance gives the same order as true distance without a square root.
        inThisDimension.sort(Comparator.comparingDouble(w -> w.pos().distSqr(playerPos)));
        return inThisDimension;
    }

    /**
     * Formats the nearest N waypoints for HUD display.
     * e.g. "-> Home: 340m (45°)"
     */
    public static List<String> hudLines(Minecraft mc, int maxLines) {
        List<Waypoint> sorted = sortedByDistance(mc);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < sorted.size() && i < maxLines; i++) {
            Waypoint w = sorted.get(i);
            // mc.player is not null here: sortedByDistance returns an empty list when there is no
            // player, so the loop never runs.
            BlockPos playerPos = mc.player.blockPosition();
            // distSqr is three-dimensional, so height difference counts toward the shown metres.
            double dist = Math.sqrt(w.pos().distSqr(playerPos));
            String compass = bearingTo(mc, w.pos());
            lines.add(String.format("-> %s: %.0fm (%s)", w.name(), dist, compass));
        }
        return lines;
    }

    /** Returns the bearing from the player to a position in whole degrees, 0 = north. */
    private static String bearingTo(Minecraft mc, BlockPos target) {
        double dx = target.getX() - mc.player.getX();
        double dz = target.getZ() - mc.player.getZ();
        // North is -Z and east is +X. Examples: dz = -10 gives 0, dx = 10 gives 90, dz = 10 gives
        // 180, dx = -10 gives -90, which the next line turns into 270.
        double angle = Math.toDegrees(Math.atan2(dx, -dz)); // 0 = north
        angle = (angle + 360) % 360;
        return Math.round(angle) + "\u00B0";
    }

    /** Human-readable dimension name for display. */
    static String dimensionLabelFor(ResourceKey<Level> dimension) {
        if (dimension == null) return "unknown";
        Identifier id = dimension.identifier();
        return switch (id.getPath()) {
            case "overworld" -> "Overworld";
            case "the_nether" -> "Nether";
            case "the_end" -> "End";
            // Other dimensions show their raw path, without namespace.
            default -> id.getPath();
        };
    }

    // --- serialisation ---

    /**
     * Encoded as "name|x|y|z|dim|colorhex" per line.
     * e.g. "Spawn|100|64|-50|minecraft:overworld|fff9fffe"
     * Lines without the last field are read by decodeAll() as white waypoints.
     */
    static List<String> encodeAll() {
        List<String> lines = new ArrayList<>();
        for (Waypoint w : waypoints.values()) {
            lines.add(w.name() + "|" + w.pos().getX() + "|" + w.pos().getY() + "|" + w.pos().getZ()
                    + "|" + w.dimension().identifier() + "|" + Integer.toHexString(w.color()));
        }
        return lines;
    }

    static void decodeAll(List<String> lines) {
        // Loading replaces the whole set rather than merging into it.
        waypoints.clear();
        for (String line : lines) {
            // Limit 6 puts any extra '|' fields into parts[5], whose hex parse then fails and the
            // line is skipped.
            String[] parts = line.split("\\|", 6);
            if (parts.length != 5 && parts.length != 6) continue;
            try {
                String name = parts[0];
                int x = Integer.parseInt(parts[1]);
                int y = Integer.parseInt(parts[2]);
                int z = Integer.parseInt(parts[3]);
                Identifier dimId = Identifier.parse(parts[4]);
                ResourceKey<Level> dimension = ResourceKey.create(Registries.DIMENSION, dimId);
                // parseLong then cast, not parseInt: Integer.toHexString() of a color
                // with the high bit set gives an 8-digit string that overflows
                // parseInt() but fits in a long.
                int color = parts.length == 6 ? (int) Long.parseLong(parts[5], 16) : NAMED_COLORS.get("white");
                // A later line with the same name, ignoring case, replaces an earlier one.
                waypoints.put(name.toLowerCase(), new Waypoint(name, new BlockPos(x, y, z), dimension, color));
            } catch (RuntimeException ignored) {
                // malformed line — skip
            }
        }
    }
}
