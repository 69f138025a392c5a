// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/** A rectangle on a screen with a label. */
public abstract class AbstractWidget {
    public final int x, y, width, height;
    protected Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    /** A dark box with the text centred in it. */
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) {
        g.fill(x, y, x + width, y + height, 0xFF202020);
        String text = shownText();
        if (!text.isEmpty()) g.text(Minecraft.getInstance().font, text, x + (width - Minecraft.getInstance().font.width(text)) / 2,
                y + (height - 8) / 2, 0xFFFFFFFF, true);
    }

    protected String shownText() {
        return message.getString();
    }
}
