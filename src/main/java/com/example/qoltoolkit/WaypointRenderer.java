package com.example.qoltoolkit;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

/**
 * Draws each waypoint of the player's current dimension in the world: a beam in the waypoint's
 * colour rising from its block, and its name just above the block.
 *
 * Respects {@link QolToolkitClient#waypointsEnabled}.
 */
public final class WaypointRenderer {

    private WaypointRenderer() {}

    /** Height of the beam in blocks, counted from the waypoint's block. */
    private static final int BEAM_HEIGHT = 256;

    public static void register() {
        WorldRenderEvents.AFTER_ENTITIES.register(WaypointRenderer::extract);
    }

    private static void extract(WorldRenderContext context) {
        // Checked every frame, so toggling the option takes effect without re-registering.
        if (!QolToolkitClient.waypointsEnabled) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;

        // Only this dimension's waypoints, nearest first.
        for (WaypointManager.Waypoint w : WaypointManager.sortedByDistance(mc)) {
            BlockPos pos = w.pos();
            // One block wide, centred on the waypoint's block.
            context.drawFilledBox(pos.getX(), pos.getY(), pos.getZ(),
                    pos.getX() + 1, pos.getY() + BEAM_HEIGHT, pos.getZ() + 1, w.color());
            context.drawText(w.name(), pos.getX() + 0.5, pos.getY() + 1.5, pos.getZ() + 0.5, w.color());
        }
    }
}
