/*
 * Shows a centered panel with a name box, a grid of color swatches from
 * WaypointManager.NAMED_COLORS, and Create and Cancel buttons. init() places the widgets and
 * stores the panel and swatch coordinates. extractRenderState draws the background, labels and
 * swatch fills at matching offsets, so the vertical spacing in the two methods must change
 * together. Clicking a swatch only changes selectedColorName. confirm() looks up that color, calls
 * WaypointManager.add, reports the result in chat and closes the screen.
 */
package com.example.qoltoolkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Small GUI for creating a waypoint: a name box plus a grid of the named
 * colors from {@link WaypointManager#NAMED_COLORS}.
 */
public class WaypointCreateScreen extends Screen {

    private static final int PANEL_W = 240;
    private static final int PANEL_PAD = 12;
    private static final int SWATCH_SIZE = 20;
    private static final int SWATCH_GAP = 4;
    private static final int SWATCHES_PER_ROW = 8;

    private static final int COL_PANEL_BG = 0xD0101010;
    private static final int COL_PANEL_BDR = 0xFF333333;
    private static final int COL_TITLE = 0xFFFFFFFF;
    private static final int COL_LABEL = 0xFFAAAAAA;
    private static final int COL_SWATCH_SELECTED_BDR = 0xFFFFFFFF;

    private EditBox nameBox;
    private String selectedColorName = "white";

    // Computed in init(), drawn relative to them in extractRenderState.
    private int panelX, panelY, panelH, swatchesY;
    // Swatches get appended (as clickable Buttons, for input) during init();
    // coordinates plus color are kept here so extractRenderState can draw
    // the colored fill for each one.
    private final List<SwatchButton> swatchButtons = new ArrayList<>();
    private record SwatchButton(String colorName, int x, int y, int argb) {}

    public WaypointCreateScreen() {
        super(Component.literal("New Waypoint"));
    }

    @Override
    protected void init() {
        // The sum runs top padding, title, gap, name label, box, gap, color label, swatch grid,
        // gap, buttons, bottom padding. With 16 colors the grid is 2 rows of 24px, so the height
        // is 172.
        panelH = 12 + 12 + 20 + 8 + 12 + 20 + (swatchRows() * (SWATCH_SIZE + SWATCH_GAP)) + 8 + 20 + PANEL_PAD;
        panelX = (this.width - PANEL_W) / 2;
        panelY = (this.height - panelH) / 2;

        // Skips the top padding plus the 12px title line and 8px gap, the same steps
        // extractRenderState uses to place the title.
        int y = panelY + PANEL_PAD + 12 + 8;

        // "Name:" label is drawn in extractRenderState — reserve 12px above the box.
        y += 12;
        this.nameBox = new EditBox(this.font, panelX + PANEL_PAD, y, PANEL_W - PANEL_PAD * 2, 20,
                Component.literal("Waypoint name"));
        this.nameBox.setMaxLength(64);
        this.addRenderableWidget(this.nameBox);
        this.setInitialFocus(this.nameBox);
        y += 20 + 8;

        // "Color:" label - reserved above the swatch grid, same tactic.
        y += 12;
        this.swatchesY = y;
        buildSwatches();
        y += swatchRows() * (SWATCH_SIZE + SWATCH_GAP) + 8;

        // Two buttons and an 8px gap fill the inner width exactly: (240 - 24 - 8) / 2 = 104 each.
        int btnW = (PANEL_W - PANEL_PAD * 2 - 8) / 2;
        this.addRenderableWidget(Button.builder(Component.literal("Create"), b -> confirm())
                .bounds(panelX + PANEL_PAD, y, btnW, 20)
                .build());
        this.addRenderableWidget(Button.builder(Component.literal("Cancel"), b -> this.onClose())
                .bounds(panelX + PANEL_PAD + btnW + 8, y, btnW, 20)
                .build());
    }

    private int swatchRows() {
        int count = WaypointManager.NAMED_COLORS.size();
        // This is a ceiling division, so a partial row still counts: 16 colors give 2 rows and 17
        // would give 3.
        return (count + SWATCHES_PER_ROW - 1) / SWATCHES_PER_ROW;
    }

    private void buildSwatches() {
        // init() can run again, for example on a window resize. Clearing first stops stale
        // coordinates from the previous layout being drawn.
        this.swatchButtons.clear();
        int i = 0;
        for (Map.Entry<String, Integer> entry : WaypointManager.NAMED_COLORS.entrySet()) {
            int col = i % SWATCHES_PER_ROW;
            int row = i / SWATCHES_PER_ROW;
            int x = panelX + PANEL_PAD + col * (SWATCH_SIZE + SWATCH_GAP);
            int y = swatchesY + row * (SWATCH_SIZE + SWATCH_GAP);
            String colorName = entry.getKey();
            this.swatchButtons.add(new SwatchButton(colorName, x, y, entry.getValue()));

            // The button has an empty label and serves only as the click target. Its colored fill
            // is painted later in extractRenderState. Each lambda captures its own colorName.
            Button swatch = Button.builder(Component.empty(), b -> this.selectedColorName = colorName)
                    .bounds(x, y, SWATCH_SIZE, SWATCH_SIZE)
                    .build();
            this.addRenderableWidget(swatch);
            i++;
        }
    }

    private void confirm() {
        String name = nameBox.getValue().trim();
        // A blank name leaves the screen open with no message.
        if (name.isEmpty()) return;

        // selectedColorName is only ever "white" or a key taken from NAMED_COLORS, so this lookup
        // finds a color.
        int color = WaypointManager.namedColor(selectedColorName);
        Minecraft mc = Minecraft.getInstance();
        // add() saves the config on success. It refuses names containing '|' or ';', which is what
        // the failure message describes.
        boolean added = WaypointManager.add(mc, name, color);
        if (mc.player != null) {
            mc.player.sendSystemMessage(added
                    ? Component.literal("[QoL Toolkit] Waypoint \"" + name + "\" added.")
                    : Component.literal("[QoL Toolkit] Couldn't add that waypoint - the name can't contain '|' or ';'."));
        }
        onClose();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) {
        g.fill(panelX, panelY, panelX + PANEL_W, panelY + panelH, COL_PANEL_BG);
        g.horizontalLine(panelX, panelX + PANEL_W - 1, panelY, COL_PANEL_BDR);
        g.horizontalLine(panelX, panelX + PANEL_W - 1, panelY + panelH - 1, COL_PANEL_BDR);
        g.verticalLine(panelX, panelY, panelY + panelH, COL_PANEL_BDR);
        g.verticalLine(panelX + PANEL_W - 1, panelY, panelY + panelH, COL_PANEL_BDR);

        // The widgets are drawn after the panel background so they sit on top of it. The swatch
        // fills come after this call so they cover the blank swatch buttons.
        super.extractRenderState(g, mouseX, mouseY, delta);

        int left = panelX + PANEL_PAD;
        int y = panelY + PANEL_PAD;

        Component title = Component.literal("New Waypoint");
        g.text(this.font, title, panelX + (PANEL_W - this.font.width(title)) / 2, y, COL_TITLE, true);
        y += 12 + 8;

        g.text(this.font, Component.literal("Name:"), left, y, COL_LABEL, false);
        // Steps past the label line, the 20px name box and the 8px gap, matching the advance in
        // init().
        y += 12 + 20 + 8;

        g.text(this.font, Component.literal("Color: " + selectedColorName), left, y, COL_LABEL, false);

        for (SwatchButton sw : swatchButtons) {
            // Inset by 2 on each side to leave room for the selection border to
            // draw around it without crowding the fill itself.
            g.fill(sw.x() + 2, sw.y() + 2, sw.x() + SWATCH_SIZE - 2, sw.y() + SWATCH_SIZE - 2, sw.argb());
            // The selected swatch gets a 1px white frame on its outer edge, inside the 2px margin
            // left by the inset fill.
            if (sw.colorName().equals(selectedColorName)) {
                g.horizontalLine(sw.x(), sw.x() + SWATCH_SIZE - 1, sw.y(), COL_SWATCH_SELECTED_BDR);
                g.horizontalLine(sw.x(), sw.x() + SWATCH_SIZE - 1, sw.y() + SWATCH_SIZE - 1, COL_SWATCH_SELECTED_BDR);
                g.verticalLine(sw.x(), sw.y(), sw.y() + SWATCH_SIZE, COL_SWATCH_SELECTED_BDR);
                g.verticalLine(sw.x() + SWATCH_SIZE - 1, sw.y(), sw.y() + SWATCH_SIZE, COL_SWATCH_SELECTED_BDR);
            }
        }
    }

    @Override
    public void onClose() {
        // Clearing the screen returns to gameplay without saving anything.
        Minecraft.getInstance().gui.setScreen(null);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false means opening this screen does not pause the game.
        return false;
    }
}
