package com.example.qoltoolkit;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.ARGB;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.Vec3;

/**
 * Renders the stacked gameplay info lines (coordinates, coordinate-system conversions, movement
 * speed, FPS, light level, facing + bearing, biome, XP/armor summaries, last-death marker, and
 * optional waypoint distances) in the top-left corner of the screen.
 *
 * Attached before the chat HUD element. Respects {@link QolToolkitClient#hudEnabled}.
 */
public final class InfoHud {

    private InfoHud() {}

    /** Max number of waypoint distance lines shown below the base HUD at once. */
    private static final int MAX_WAYPOINT_HUD_LINES = 5;

    /** Attaches our element just before the chat HUD element. */
    public static void register() {
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CHAT,
                Identifier.fromNamespaceAndPath(QolToolkitClient.MOD_ID, "info_hud"),
                InfoHud::extract);
    }

    private static void extract(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        // Checked every frame, so toggling the option takes effect without re-registering.
        if (!QolToolkitClient.hudEnabled) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;

        BlockPos pos = mc.player.blockPosition();
        // Only the BLOCK layer is read. A spot lit by daylight alone still reads 0 and is flagged
        // as dark.
        int blockLight = mc.level.getBrightness(LightLayer.BLOCK, pos);
        // Coarse estimate: only block light is checked, sky light is ignored.
        boolean risky = blockLight <= 0;

        int x = 6;
        int y = 6;
        int lh = 10;
        // line advances only when a line is drawn, so skipped optional lines leave no gaps. The
        // Nth drawn line sits at y = 6 + 10*(N-1), e.g. the third at 26.
        int line = 0;

        String coords   = String.format("XYZ: %.1f / %.1f / %.1f",
                mc.player.getX(), mc.player.getY(), mc.player.getZ());
        String fps      = "FPS: " + mc.getFps();
        String light    = "Light: " + blockLight + (risky ? " (dark - mobs may spawn)" : "");
        String facing   = "Facing: " + mc.player.getDirection().getName()
                + " (" + bearingLine(mc) + ")";
        String biome    = "Biome: " + biomeName(mc, pos);
        String xp       = xpLine(mc);
        String armor    = armorLine(mc);
        String lastDeath = DeathMarker.hudLine(mc);
        String speed    = speedLine(mc);
        String convert  = coordConvertLine(mc);

        int colorWhite = 0xFFFFFFFF;
        // A bare 0xRRGGBB value has alpha 0. opaque() sets alpha to full so the text is visible.
        int colorRed = ARGB.opaque(0xFF5555);

        // Coordinates - the player's absolute XYZ.
        graphics.text(mc.font, coords, x, y + lh * line++, colorWhite, true);

        // Coordinate-system conversion - only drawn when enabled AND the player is in the overworld,
        // the nether or the end.
        if (convert != null) {
            // Grey, to set the converted readout apart from the absolute coordinates above it.
            graphics.text(mc.font, convert, x, y + lh * line++, 0xFFAAAAAA, true);
        }

        // Movement speed - boat / minecart / elytra.
        if (speed != null) {
            graphics.text(mc.font, speed, x, y + lh * line++, colorWhite, true);
        }

        // Performance / gameplay info. Light goes red at 0, the prompt for placing torches (and
        // "mobs can spawn here").
        graphics.text(mc.font, fps,     x, y + lh * line++, colorWhite, true);
        graphics.text(mc.font, light,   x, y + lh * line++, risky ? colorRed : colorWhite, true);
        graphics.text(mc.font, facing,  x, y + lh * line++, colorWhite, true);
        graphics.text(mc.font, biome,   x, y + lh * line++, colorWhite, true);
        graphics.text(mc.font, xp,      x, y + lh * line++, colorWhite, true);

        // Armour - worst piece by durability. Omitted when fully unarmoured.
        if (armor != null) {
            // Red when any worn piece is at or below 10% durability.
            boolean armorLow = armorIsLow(mc.player);
            graphics.text(mc.font, armor, x, y + lh * line++, armorLow ? colorRed : colorWhite, true);
        }

        // Last-death marker - coordinates of where you died, until you walk back and recover. Only
        // drawn when enabled and there is a death pending.
        if (QolToolkitClient.deathMarkerEnabled && lastDeath != null) {
            graphics.text(mc.font, lastDeath, x, y + lh * line++, colorWhite, true);
        }

        // Waypoint distance readouts, at the bottom of the block.
        if (QolToolkitClient.waypointsEnabled) {
            for (String wpLine : WaypointManager.hudLines(mc, MAX_WAYPOINT_HUD_LINES)) {
                graphics.text(mc.font, wpLine, x, y + lh * line++, colorWhite, true);
            }
        }
    }

    /**
     * Horizontal speed in metres per second - 20 ticks a second, so the per-tick delta the game tracks
     * is multiplied up.
     *
     * While riding a boat or minecart the vehicle's movement is read and labelled accordingly; during
     * elytra flight the player's own movement is used. Returns null when there is no player or the
     * player is neither riding one of those nor flying.
     */
    private static String speedLine(Minecraft mc) {
        Player player = mc.player;
        if (player == null) return null;

        double dx;
        double dz;
        String label;
        // Boat is checked before minecart and elytra. A vehicle that is neither gives no line,
        // even while fall-flying.
        if (player.getVehicle() instanceof Boat boat) {
            Vec3 m = boat.getDeltaMovement();
            dx = m.x; dz = m.z; label = "Boat speed";
        } else if (player.getVehicle() instanceof AbstractMinecart cart) {  // includes chest/furnace/TNT
            Vec3 m = cart.getDeltaMovement();
            dx = m.x; dz = m.z; label = "Minecart speed";
        } else if (player.isFallFlying()) {
            Vec3 m = player.getDeltaMovement();
            dx = m.x; dz = m.z; label = "Elytra speed";
        } else {
            return null; // on foot with no vehicle
        }

        // Horizontal component only - that's the travel speed. Adding |dy| here would make diving or
        // climbing read as forward movement.
        double horizontalSpeed = Math.sqrt(dx * dx + dz * dz) * 20.0;
        return String.format("%s: %.1f m/s", label, horizontalSpeed);
    }

    /**
     * Returns a second coordinate readout translated into the "other" dimension's coordinate system:
     * overworld -&gt; nether (X,Z / 8), nether -&gt; overworld (X,Z * 8). In the End the raw
     * coordinates are echoed. Returns null if the option is off, the player is not in a world, or the
     * dimension is none of those three.
     */
    private static String coordConvertLine(Minecraft mc) {
        if (!QolToolkitClient.coordConvertEnabled) return null;
        if (mc.player == null || mc.level == null) return null;

        double x = mc.player.getX();
        double y = mc.player.getY();
        double z = mc.player.getZ();

        ResourceKey<Level> dim = mc.level.dimension();
        if (dim.equals(Level.NETHER)) {
            // Overworld equivalents are rounded to whole blocks, e.g. nether x = 12.6 -> 100.8 ->
            // 101.
            long owX = Math.round(x * 8);
            long owZ = Math.round(z * 8);
            return String.format("  OW equiv: %d / %.0f / %d", owX, y, owZ);
        } else if (dim.equals(Level.OVERWORLD)) {
            // Example: overworld x = 100 -> nether 12.5. Shown to one decimal, not rounded.
            double nx = x / 8.0;
            double nz = z / 8.0;
            return String.format("  Nether equiv: %.1f / %.0f / %.1f", nx, y, nz);
        } else if (dim.equals(Level.END)) {
            // No scaled relationship with the overworld; show raw coords as-is.
            return String.format("  OW equiv: %.0f / %.0f / %.0f", x, y, z);
        }

        // Custom/modded dimensions: no stable conversion.
        return null;
    }

    /**
     * Converts the player's Y-rotation into a compass bearing (0° = North, 90° = East, 180° = South,
     * 270° = West). Minecraft's yaw of 0° points South (+Z), so North (-Z) is at yaw 180°. The result
     * of yaw + 180° is wrapped into [0, 360).
     */
    private static String bearingLine(Minecraft mc) {
        float yaw = mc.player.getYRot();
        // Java's % keeps the sign of the dividend, so a negative yaw leaves a negative remainder
        // that the next line shifts up. E.g. yaw -270 -> -90 -> 270 (West); yaw -90 -> 90 (East).
        double bearing = (yaw + 180.0) % 360.0;
        if (bearing < 0) bearing += 360.0;
        // A bearing just under 360 rounds to "360°".
        return Math.round(bearing) + "°";
    }

    /**
     * Current level plus progress to the next level as an absolute number of points remaining,
     * rather than the fraction the XP bar shows.
     */
    private static String xpLine(Minecraft mc) {
        var player = mc.player;
        int level = player.experienceLevel;
        float progress = player.experienceProgress; // 0.0 .. 1.0, fraction of the current level completed
        // XP required to advance FROM this level to the next
        int pointsForNextLevel = pointsToNextLevel(level);
        // Remaining = (1 - progress) * required
        int pointsRemaining = Math.round(pointsForNextLevel * (1.0f - progress));
        return "XP: Level " + level + " - " + pointsRemaining + " to next level";
    }

    /** Next-level XP requirement for a given current level, piecewise by level range. */
    private static int pointsToNextLevel(int level) {
        // Ranges are tested from the top down. Example: level 20 -> 37 + 5*5 = 62.
        if (level >= 30) {
            return 112 + (level - 30) * 9;
        } else if (level >= 15) {
            return 37 + (level - 15) * 5;
        } else {
            return 2 * level + 7;
        }
    }

    /**
     * Summarises worn armour by the piece in the worst condition - the one that will break first.
     * Returns null when the player has no damageable armour on.
     */
    private static String armorLine(Minecraft mc) {
        var player = mc.player;
        EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

        ItemStack worstStack = null;
        // 101 is above any real percentage, so the first damageable piece always becomes the
        // worst. On ties the earlier slot, in head-to-feet order, is kept.
        int worstPct = 101;
        for (EquipmentSlot slot : slots) {
            ItemStack piece = player.getItemBySlot(slot);
            // Non-damageable items in armour slots are ignored. If only such items are worn, the
            // method returns null.
            if (piece.isEmpty() || !piece.isDamageableItem()) continue;
            int max = piece.getMaxDamage();
            int current = max - piece.getDamageValue();
            // The max == 0 guard avoids dividing by zero. Example: max 363, damage 327 -> 36 left
            // -> 9.9 -> 10%.
            int pct = max == 0 ? 100 : Math.round(current * 100.0f / max);
            if (pct < worstPct) {
                worstPct = pct;
                worstStack = piece;
            }
        }
        if (worstStack == null) return null;

        return "Armor: " + worstStack.getHoverName().getString() + " at " + worstPct + "%";
    }

    /** True when any worn armour piece is at or below 10% durability. */
    private static boolean armorIsLow(Player player) {
        EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        for (EquipmentSlot slot : slots) {
            ItemStack piece = player.getItemBySlot(slot);
            if (piece.isEmpty() || !piece.isDamageableItem()) continue;

            int max = piece.getMaxDamage();
            int current = max - piece.getDamageValue();
            int pct = max == 0 ? 100 : Math.round(current * 100.0f / max);
            // Same rounding as armorLine. The worst piece has the lowest percentage, so red shows
            // exactly when the displayed figure is 10% or less.
            if (pct <= 10) return true;
        }
        return false;
    }

    /**
     * Pulls the biome's registry path (e.g. {@code dark_forest}) and converts it to title case with
     * spaces ("Dark Forest").
     */
    private static String biomeName(Minecraft mc, BlockPos pos) {
        Holder<Biome> biomeHolder = mc.level.getBiome(pos);
        // A holder with no registry key reads "Unknown".
        return biomeHolder.unwrapKey()
                .map(key -> prettify(key.identifier().getPath()))
                .orElse("Unknown");
    }

    private static String prettify(String path) {
        String[] parts = path.split("_");
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            // Leading, trailing or doubled underscores yield empty parts. Skipping them avoids
            // extra spaces and charAt(0) on an empty string.
            if (part.isEmpty()) continue;
            if (!sb.isEmpty()) sb.append(' ');
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }
}
