/*
 * Screen that shows a centred title, a short divider, a fixed list of translated credit lines, and
 * a Back button. init places the button at the bottom. extractRenderState lays the text out
 * top-down with a running y, and spacer entries add only half a line. onClose returns to the
 * screen passed in at construction, and the game is not paused while this screen is open.
 */
package com.example.qoltoolkit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Credits screen.
 *
 * All text is resolved through translation keys so it follows the active language.
 */
public class QolCreditsScreen extends Screen {

    /**
     * Back button size in GUI pixels, used both for centring and for the bottom offset.
     */
    private static final int BTN_W = 160;
    private static final int BTN_H = 20;

    /**
     * Opaque ARGB colours. Text is drawn with a shadow only when its colour equals COL_TITLE.
     */
    private static final int COL_TITLE  = 0xFFFFFFFF;
    private static final int COL_GOLD   = 0xFFFFAA00;
    private static final int COL_SILVER = 0xFFAAAAAA;
    private static final int COL_DIM    = 0xFF777777;

    /**
     * An entry with an empty key is a spacer, and its colour is never read.
     */
    private record CreditLine(int colour, String key) {}

    private static final CreditLine[] LINES = {
            new CreditLine(COL_GOLD,   "credits.qol-toolkit.made_by"),
            new CreditLine(COL_SILVER, "credits.qol-toolkit.author"),
            new CreditLine(0,          ""),
            new CreditLine(COL_DIM,    "credits.qol-toolkit.built_with"),
            new CreditLine(COL_SILVER, "credits.qol-toolkit.fabric"),
            new CreditLine(0,          ""),
            new CreditLine(COL_DIM,    "credits.qol-toolkit.license"),
    };

    private final Screen parent;

    public QolCreditsScreen(Screen parent) {
        super(Component.translatable("screen.qol-toolkit.credits.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Centres the button horizontally and keeps it 12 px above the bottom; for example, with
        // height 240 the button's top is at 240 - 20 - 12 = 208.
        int x = (this.width - BTN_W) / 2;
        int y = this.height - BTN_H - 12;
        this.addRenderableWidget(Button.builder(Component.translatable("gui.back"), b -> this.onClose())
                .bounds(x, y, BTN_W, BTN_H).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) {
        super.extractRenderState(g, mouseX, mouseY, delta);

        // The title is centred by measuring its rendered width and drawn at y = 20 with a shadow.
        int tw = font.width(title);
        g.text(font, title, (this.width - tw) / 2, 20, COL_TITLE, true);

        int lineW = 120;
        // The divider sits 4 px under the title text; if lineHeight is 9, titleBottom is 20 + 9 +
        // 4 = 33, and the 120 px line is centred on the screen.
        int titleBottom = 20 + font.lineHeight + 4;
        g.horizontalLine((this.width - lineW) / 2, (this.width + lineW) / 2,
                titleBottom, 0xFF444444);

        // Credits start 12 px below the divider. Each text line then advances lineHeight + 4, and
        // each spacer adds lineHeight / 2 with integer division, so 4 when lineHeight is 9.
        int y = titleBottom + 12;
        for (CreditLine line : LINES) {
            // An empty key is a half-line spacer.
            if (line.key().isEmpty()) {
                y += font.lineHeight / 2;
                continue;
            }
            Component text = Component.translatable(line.key());
            int lw = font.width(text);
            g.text(font, text, (this.width - lw) / 2, y,
                    line.colour(), line.colour() == COL_TITLE);
            y += font.lineHeight + 4;
        }
    }

    @Override
    public void onClose() {
        // Hands control back to the stored parent screen instead of simply closing.
        Minecraft.getInstance().gui.setScreen(parent);
    }

    @Override
    public boolean isPauseScreen() { return false; }
}
