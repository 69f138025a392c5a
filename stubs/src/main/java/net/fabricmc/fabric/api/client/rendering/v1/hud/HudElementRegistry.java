// Stand-in for Fabric API, part of the host (not served here): only what QoL Toolkit and the launcher call.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

/** The HUD layers in drawing order. The game's own layers draw nothing here. */
public final class HudElementRegistry {
    private HudElementRegistry() {}

    private record Layer(Identifier id, HudElement element) {}

    private static final List<Layer> LAYERS = new ArrayList<>(List.of(
            new Layer(VanillaHudElements.HOTBAR, null), new Layer(VanillaHudElements.CHAT, null)));

    public static void attachElementBefore(Identifier before, Identifier id, HudElement element) {
        int index = 0;
        while (!LAYERS.get(index).id().equals(before)) index++;
        LAYERS.add(index, new Layer(id, element));
    }

    /** Draws one frame of the HUD. */
    public static void extractAll(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        for (Layer layer : LAYERS) {
            if (layer.element() != null) layer.element().extractRenderState(graphics, deltaTracker);
        }
    }
}
