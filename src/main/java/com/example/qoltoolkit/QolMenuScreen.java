package com.example.qoltoolkit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/**
 * Main QoL Toolkit menu, opened with the Open Menu key.
 *
 * Static layout:
 *   Title
 *   Subtitle
 *   Divider
 *   Features list
 *   Divider
 *   [ Open Settings ]  ← always visible
 *   [     Done      ]  ← always visible
 */
public class QolMenuScreen extends Screen {

    // ---- Layout constants ----
    private static final int PANEL_W = 320;
    private static final int PANEL_PAD_X = 16;
    private static final int PANEL_PAD_TOP = 14;
    private static final int PANEL_PAD_BOT = 12;

    // ---- Colours ----
    /**
     * Colours are ARGB with alpha in the top byte; the background's 0xD0 alpha is 208 of 255,
     * about 82% opaque, so the world stays faintly visible behind the panel.
     */
    private static final int COL_PANEL_BG = 0xD0101010;
    private static final int COL_PANEL_BDR = 0xFF333333;
    private static final int COL_TITLE = 0xFFFFFFFF;
    private static final int COL_SUBTITLE = 0xFF888888;
    private static final int COL_BULLET = 0xFFFFAA00;
    private static final int COL_LABEL = 0xFFFFFFFF;
    private static final int COL_DETAIL = 0xFFAAAAAA;
    private static final int COL_DIVIDER = 0xFF444444;

    // ---- Buttons ----
    private static final int BTN_W = PANEL_W - PANEL_PAD_X * 2;
    private static final int BTN_H = 20;
    private static final int BTN_GAP = 4;

    // ---- Feature data ----
    private record Feature(String labelKey, String detailKey) {
    }

    /**
     * Array order is draw order. Each key is looked up as a translation, so a key missing from the
     * language file is drawn as the raw key text, and that text's width still counts toward the
     * panel height.
     */
    private static final Feature[] FEATURES = {
            new Feature("menu.qol-toolkit.feat.hud.label", "menu.qol-toolkit.feat.hud.detail"),
            new Feature("menu.qol-toolkit.feat.tips.label", "menu.qol-toolkit.feat.tips.detail"),
            new Feature("menu.qol-toolkit.feat.health.label", "menu.qol-toolkit.feat.health.detail"),
            new Feature("menu.qol-toolkit.feat.log.label", "menu.qol-toolkit.feat.log.detail"),
            new Feature("menu.qol-toolkit.feat.warn.label", "menu.qol-toolkit.feat.warn.detail"),
            new Feature("menu.qol-toolkit.feat.sel.label", "menu.qol-toolkit.feat.sel.detail"),
            new Feature("menu.qol-toolkit.feat.waypoints.label", "menu.qol-toolkit.feat.waypoints.detail"),
    };

    // ---- State ----
    private final Screen parent;

    // Panel geometry — set once in init()
    private int panelX, panelY, panelH;
    private int contentW;

    // ---- Constructor ----

    public QolMenuScreen(Screen parent) {
        super(Component.translatable("screen.qol-toolkit.menu.title"));
        this.parent = parent;
    }

    // ---- init ----

    @Override
    protected void init() {
        int lh = font.lineHeight; // 9

        // Content column
        // Must stay equal to textMaxW in extractRenderState, or the measured wrap count differs
        // from the drawn one and the list no longer fits the panel. With PANEL_W 320 this is 320 -
        // 32 - 10 - 2 = 276 px.
        contentW = PANEL_W - PANEL_PAD_X * 2 - 10 - 2;

        // Measure the wrapped feature details first — we need the total height
        // before we can centre the panel.
        // Measurement pass only
        int titleH = lh + 2;
        int subtitleH = lh + 6;
        int divH = 1 + 8;

        // Each feature adds a label row (lh + 2), one lh per wrapped detail line, then 6 px of
        // spacing. With lh 9 and a one-line detail that is 26 px.
        int featH = 0;
        for (int i = 0; i < FEATURES.length; i++) {
            featH += lh + 2; // label row
            int wrappedLines = countWrappedLines(Component.translatable(FEATURES[i].detailKey()), contentW);
            featH += wrappedLines * lh; // detail lines
            featH += 6; // inter-feature spacing
        }

        // Second divider plus spacing above the buttons
        int contentH = titleH + subtitleH + divH + featH + divH + 8;
        int buttonsH = BTN_H + BTN_GAP + BTN_H;
        // Example with lh 9 and seven one-line details: featH 182, contentH 11 + 15 + 9 + 182 + 9
        // + 8 = 234, buttonsH 44, panelH 14 + 234 + 44 + 12 = 304.
        panelH = PANEL_PAD_TOP + contentH + buttonsH + PANEL_PAD_BOT;

        // Centre panel
        panelX = (width - PANEL_W) / 2;
        // Position depends on panelH, so it can only be set after the measurement pass. init runs
        // again on resize, which recomputes it.
        panelY = (height - panelH) / 2;

        // Place buttons inside the panel
        int btnX = panelX + PANEL_PAD_X;
        // Stacks both buttons against the bottom padding, so Done ends PANEL_PAD_BOT above the
        // panel's lower edge.
        int btnY = panelY + panelH - PANEL_PAD_BOT - buttonsH;

        // Passes this screen as parent so leaving settings returns here.
        addRenderableWidget(Button.builder(
                Component.translatable("screen.qol-toolkit.menu.open_settings"),
                b -> Minecraft.getInstance().gui.setScreen(new QolSettingsScreen(this)))
                .bounds(btnX, btnY, BTN_W, BTN_H).build());

        addRenderableWidget(Button.builder(
                Component.translatable("gui.done"),
                b -> onClose())
                .bounds(btnX, btnY + BTN_H + BTN_GAP, BTN_W, BTN_H).build());
    }

    /** Counts how many lines a component wraps to given a pixel width. */
    private int countWrappedLines(Component text, int maxWidth) {
        return font.split(text, maxWidth).size();
    }

    // ---- Rendering ----

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) {
        int lh = font.lineHeight;
        int left = panelX + PANEL_PAD_X;
        int right = panelX + PANEL_W - PANEL_PAD_X - 1;

        // Panel background + border
        g.fill(panelX, panelY, panelX + PANEL_W, panelY + panelH, COL_PANEL_BG);
        // Line end coordinates are inclusive, hence PANEL_W - 1 to keep the border inside the
        // filled area.
        g.horizontalLine(panelX, panelX + PANEL_W - 1, panelY, COL_PANEL_BDR);
        g.horizontalLine(panelX, panelX + PANEL_W - 1, panelY + panelH - 1, COL_PANEL_BDR);
        g.verticalLine(panelX, panelY, panelY + panelH, COL_PANEL_BDR);
        g.verticalLine(panelX + PANEL_W - 1, panelY, panelY + panelH, COL_PANEL_BDR);

        super.extractRenderState(g, mouseX, mouseY, delta);

        int cx = panelX + PANEL_W / 2;
        // Every y step below mirrors a height term from init. Changing one without the other
        // misaligns the list against the button block.
        int y = panelY + PANEL_PAD_TOP;

        // Title
        Component titleComp = Component.translatable("screen.qol-toolkit.menu.title");
        g.text(font, titleComp, cx - font.width(titleComp) / 2, y, COL_TITLE, true);
        y += lh + 2;

        // Subtitle
        Component sub = Component.translatable("screen.qol-toolkit.menu.subtitle");
        g.text(font, sub, cx - font.width(sub) / 2, y, COL_SUBTITLE, false);
        y += lh + 6;

        // Divider
        g.horizontalLine(left, right, y, COL_DIVIDER);
        y += 8;

        // Feature list — drawn directly, no clipping needed since we sized the panel
        // to fit.
        int bulletX = left;
        int textX = left + 10;
        // Same value as contentW in init (276 px); both must change together.
        int textMaxW = PANEL_W - PANEL_PAD_X * 2 - 10 - 2;

        for (Feature feat : FEATURES) {
            // Bullet
            g.text(font, Component.literal("▸"), bulletX, y, COL_BULLET, false);
            // Label
            g.text(font, Component.translatable(feat.labelKey()), textX, y, COL_LABEL, false);
            y += lh + 2;

            // Detail — wrap and draw each line
            Component detail = Component.translatable(feat.detailKey());
            // Uses the same font.split as countWrappedLines, so the drawn line count matches the
            // measured one.
            for (FormattedCharSequence line : font.split(detail, textMaxW)) {
                g.text(font, line, textX, y, COL_DETAIL, false);
                y += lh;
            }
            y += 6;
        }

        y += 2;

        // Divider
        g.horizontalLine(left, right, y, COL_DIVIDER);
    }

    @Override
    public void onClose() {
        // When opened from the hotkey the parent is null, so closing leaves no screen open and
        // returns to the game.
        Minecraft.getInstance().gui.setScreen(parent);
    }

    @Override
    public boolean isPauseScreen() {
        // Keeps the game running behind the menu in singleplayer.
        return false;
    }
}
