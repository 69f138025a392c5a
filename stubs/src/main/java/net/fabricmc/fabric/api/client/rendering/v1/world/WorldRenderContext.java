// Stand-in for Fabric API, part of the host (not served here): only what QoL Toolkit and the launcher call.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import java.util.ArrayList;
import java.util.List;

/** Draws into the world at world coordinates; here it collects what is drawn, one line each. */
public class WorldRenderContext {
    public final List<String> drawn = new ArrayList<>();

    public void drawFilledBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ, int color) {
        drawn.add(String.format("box %s,%s,%s to %s,%s,%s #%08X", minX, minY, minZ, maxX, maxY, maxZ, color));
    }

    /** A label that faces the camera. */
    public void drawText(String text, double x, double y, double z, int color) {
        drawn.add(String.format("text \"%s\" %s,%s,%s #%08X", text, x, y, z, color));
    }
}
