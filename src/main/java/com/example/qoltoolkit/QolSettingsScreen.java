/*
 * Builds a two-column grid of on/off buttons, one per ENTRIES item, each bound to a static flag on
 * QolToolkitClient through a getter and setter pair, plus a bottom bar holding Credits and Done.
 * init first counts rows and sections to size and vertically centre the grid, then walks the
 * entries placing buttons and recording each section header's position in sectionRows.
 * extractRenderState later reads those header rows and the divider position, so it depends on init
 * having run. Each click flips one flag, rewrites that button's label and saves QolConfig; closing
 * saves again and returns to the parent screen.
 */
package com.example.qoltoolkit;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Settings screen listing all QoL Toolkit toggles.
 *
 * Entries are laid out in two columns to keep the screen compact.
 * Optional section headers can be attached to any entry via sectionKey.
 */
public class QolSettingsScreen extends Screen {

    /**
     * The getter is read each time a label is built, so button text shows the flag as it is at
     * that moment; a non-null sectionKey starts a new section and also forces this entry onto a
     * fresh row.
     */
    private record ToggleEntry(
                               String sectionKey, // optional section header shown above this entry; null = no header
            String translationKey, // lang key e.g. "option.qol-toolkit.hud"
            BooleanSupplier getter, // reads current state
            Consumer<Boolean> setter // writes new state
    ) {
    }

    // ---- Layout constants ----
    private static final int COL_GAP = 6;
    private static final int BTN_W = 180;
    private static final int BTN_H = 20;
    private static final int ROW_SPACING = 4;

    // ---- Bar constants ----
    private static final int BAR_BTN_W = 150;
    private static final int BAR_BTN_H = 20;
    private static final int BAR_GAP = 8;
    /**
     * Space above and below the bar buttons: BAR_H is BAR_BTN_H plus twice this, 20 + 24 = 44 px,
     * and the buttons sit this far below the bar's top.
     */
    private static final int BAR_MARGIN = 12;

    // ---- Colours ----
    private static final int COL_HEADER = 0xFFFFAA00; // amber for section headers
    private static final int COL_TITLE = 0xFFFFFFFF;
    private static final int COL_DIVIDER = 0xFF555555;

    private final Screen parent;

    /**
     * Order matters: the layout walks this array in order, pairs entries into rows and rounds each
     * section up to whole rows, so inserting or moving one entry can shift every button below it.
     */
    private static final ToggleEntry[] ENTRIES = {
            new ToggleEntry("section.qol-toolkit.display", "option.qol-toolkit.hud",
                    () -> QolToolkitClient.hudEnabled, v -> QolToolkitClient.hudEnabled = v),
            new ToggleEntry(null, "option.qol-toolkit.tooltips",
                    () -> QolToolkitClient.extraTooltipsEnabled, v -> QolToolkitClient.extraTooltipsEnabled = v),
            new ToggleEntry(null, "option.qol-toolkit.target_health",
                    () -> QolToolkitClient.targetHealthEnabled, v -> QolToolkitClient.targetHealthEnabled = v),
            new ToggleEntry(null, "option.qol-toolkit.pickup_log",
                    () -> QolToolkitClient.pickupLogEnabled, v -> QolToolkitClient.pickupLogEnabled = v),
            new ToggleEntry(null, "option.qol-toolkit.coord_convert",
                    () -> QolToolkitClient.coordConvertEnabled, v -> QolToolkitClient.coordConvertEnabled = v),
            new ToggleEntry("section.qol-toolkit.warnings", "option.qol-toolkit.low_durability_warning",
                    () -> QolToolkitClient.lowDurabilityWarningEnabled,
                    v -> QolToolkitClient.lowDurabilityWarningEnabled = v),
            new ToggleEntry(null, "option.qol-toolkit.low_hunger_warning",
                    () -> QolToolkitClient.lowHungerWarningEnabled, v -> QolToolkitClient.lowHungerWarningEnabled = v),
            new ToggleEntry(null, "option.qol-toolkit.wrong_tool_warning",
                    () -> QolToolkitClient.wrongToolWarningEnabled, v -> QolToolkitClient.wrongToolWarningEnabled = v),
            new ToggleEntry(null, "option.qol-toolkit.inventory_full_warning",
                    () -> QolToolkitClient.inventoryFullWarningEnabled,
                    v -> QolToolkitClient.inventoryFullWarningEnabled = v),
            new ToggleEntry(null, "option.qol-toolkit.rain_warning",
                    () -> QolToolkitClient.rainWarningEnabled, v -> QolToolkitClient.rainWarningEnabled = v),
            new ToggleEntry(null, "option.qol-toolkit.death_marker",
                    () -> QolToolkitClient.deathMarkerEnabled, v -> QolToolkitClient.deathMarkerEnabled = v),
            new ToggleEntry(null, "option.qol-toolkit.waypoints",
                    () -> QolToolkitClient.waypointsEnabled, v -> QolToolkitClient.waypointsEnabled = v),
    };

    // Pre-computed section header positions, filled during init
    private record SectionRow(int x, int y, int totalWidth, String sectionKey) {
    }

    /**
     * One slot per entry that has a sectionKey, sized from the count taken in init; it stays null
     * until init runs, which extractRenderState checks for.
     */
    private SectionRow[] sectionRows;
    private int dividerY; // y of the separator line above the button bar
    private int dividerX;

    public QolSettingsScreen(Screen parent) {
        super(Component.translatable("screen.qol-toolkit.settings.title"));
        this.parent = parent;
    }

    /**
     * Every position is derived from the current width and height; for example, a width of 854
     * gives leftX (854 - 366) / 2 = 244 and rightX 244 + 186 = 430.
     */
    @Override
    protected void init() {
        int totalW = BTN_W * 2 + COL_GAP;
        int leftX = (this.width - totalW) / 2;
        int rightX = leftX + BTN_W + COL_GAP;

        // A section closes a half-filled row, so each section is rounded up on its own; the 5
        // display and 7 warning entries give 3 + 4 = 7 rows.
        int rows = 0;
        int sectionCount = 0;
        int inSection = 0;
        for (ToggleEntry e : ENTRIES) {
            if (e.sectionKey() != null) {
                sectionCount++;
                inSection = 0;
            }
            // True on the 1st, 3rd, 5th and later odd-numbered entries of a section, that is,
            // whenever a new row starts.
            if (inSection++ % 2 == 0)
                rows++;
        }

        int SECTION_HEADER_H = font.lineHeight + 4;
        int SECTION_GAP = 6;

        int contentH = rows * BTN_H
                + (rows - 1) * ROW_SPACING
                + sectionCount * (SECTION_HEADER_H + SECTION_GAP);

        int TITLE_H = 8 + font.lineHeight + 6;

        // Bar holds credits + Done side by side in one row
        int BAR_H = BAR_BTN_H + BAR_MARGIN * 2;
        // Centres the grid between the title and the bar but never lets it start above TITLE_H:
        // with lineHeight 9, contentH is 140 + 24 + 38 = 202, so a height of 480 gives 23 + (480 -
        // 23 - 202 - 44) / 2 = 128, and any height below 269 clamps to 23.
        int startY = TITLE_H + Math.max(0, (this.height - TITLE_H - contentH - BAR_H) / 2);

        this.sectionRows = new SectionRow[sectionCount];
        int sectionIdx = 0;

        int y = startY;
        // y is where the next row or header starts, rowY is the top of the row being filled, and
        // col (0 or 1) is the column the next button takes.
        int col = 0;
        int rowY = y;

        for (int i = 0; i < ENTRIES.length; i++) {
            ToggleEntry entry = ENTRIES[i];

            if (entry.sectionKey() != null) {
                // A section that ended on an odd entry leaves col at 1 without advancing y; this
                // closes that half row, so here the fifth display entry's row is finished before
                // the warnings header.
                if (col == 1) {
                    y = rowY + BTN_H + ROW_SPACING;
                    col = 0;
                }
                // Only insert the gap if this isn't the very first entry overall
                if (i > 0)
                    y += SECTION_GAP;
                // The stored y is the header text's top; buttons start SECTION_HEADER_H below it.
                this.sectionRows[sectionIdx++] = new SectionRow(leftX, y, totalW, entry.sectionKey());
                y += SECTION_HEADER_H;
                rowY = y;
            }

            int x = (col == 0) ? leftX : rightX;
            if (col == 0)
                rowY = y;

            // Each lambda captures its own entry, so a click flips only that flag, rebuilds the
            // label from the new value and saves at once.
            this.addRenderableWidget(Button.builder(labelFor(entry), b -> {
                boolean next = !entry.getter().getAsBoolean();
                entry.setter().accept(next);
                b.setMessage(labelFor(entry));
                QolConfig.save();
            }).bounds(x, rowY, BTN_W, BTN_H).build());

            // Ends the row after the second column, or after the last entry so a lone final button
            // still advances y.
            if (++col >= 2 || i == ENTRIES.length - 1) {
                col = 0;
                y = rowY + BTN_H + ROW_SPACING;
            }
        }

        // ---- Divider above the bar ----
        int DIVIDER_PADDING = 8; // feel free to adjust this one value
        // Placed from the bottom edge, not from the grid: height - 44 + 6 - 8 = height - 46, which
        // is 14 px above the bar buttons at barY = height - 32.
        this.dividerY = this.height - BAR_H + BAR_MARGIN / 2 - DIVIDER_PADDING;
        this.dividerX = leftX;

        // ---- Bar row: [ Credits ]  [ Done ] centred under the 2-column grid ----
        int barTotalW = BAR_BTN_W * 2 + BAR_GAP;
        // The bar is 2 * 150 + 8 = 308 px wide and centred on its own, so it is inset 29 px on
        // each side relative to the 366 px grid.
        int barLeft = (this.width - barTotalW) / 2;
        int barY = this.height - BAR_H + BAR_MARGIN;

        this.addRenderableWidget(Button.builder(
                Component.translatable("screen.qol-toolkit.settings.credits"),
                b -> Minecraft.getInstance().gui.setScreen(new QolCreditsScreen(this)))
                .bounds(barLeft, barY, BAR_BTN_W, BAR_BTN_H).build());

        this.addRenderableWidget(Button.builder(
                Component.translatable("gui.done"),
                b -> this.onClose())
                .bounds(barLeft + BAR_BTN_W + BAR_GAP, barY, BAR_BTN_W, BAR_BTN_H).build());
    }

    /**
     * Reads the flag when called, so it must run after the setter to show the new state; copy()
     * gives a mutable component that the separator and the on/off text can be appended to.
     */
    private Component labelFor(ToggleEntry entry) {
        Component state = entry.getter().getAsBoolean() ? Component.translatable("options.on")
                : Component.translatable("options.off");
        return Component.translatable(entry.translationKey()).copy()
                .append(": ").append(state);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) {
        // Widgets are drawn first, so the title, headers and divider below are painted on top of
        // them.
        super.extractRenderState(g, mouseX, mouseY, delta);

        // Screen title
        int tw = this.font.width(this.title);
        // The y of 8 matches the 8 px top margin counted in TITLE_H.
        g.text(this.font, this.title, (this.width - tw) / 2, 8, COL_TITLE, true);

        // Section headers — drawn centered over the full two-column width
        if (sectionRows != null) {
            for (SectionRow row : sectionRows) {
                if (row == null)
                    continue;
                Component label = Component.translatable(row.sectionKey());
                // Centring on the screen also centres on the grid, because leftX centres the grid.
                int lw = font.width(label);
                int labelX = (this.width - lw) / 2; // ← centered on screen, not on column
                g.text(this.font, label, labelX, row.y(), COL_HEADER, true);
            }
        }

        // Divider line above the settings bar
        int totalW = BTN_W * 2 + COL_GAP;
        // Runs from dividerX to dividerX + 366, so it spans the same horizontal extent as the
        // button grid.
        g.horizontalLine(dividerX, dividerX + totalW, dividerY, COL_DIVIDER);
    }

    @Override
    public void onClose() {
        // Saves again here as well as on each click, then returns to the parent.
        QolConfig.save();
        Minecraft.getInstance().gui.setScreen(this.parent);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps a singleplayer world running while this screen is open.
        return false;
    }
}
