// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/** A one-line text box. */
public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) value = value.substring(0, maxLength);
    }

    public String getValue() {
        return value;
    }

    /** Typed text; what goes past the maximum length is dropped. */
    public void insertText(String text) {
        value = (value + text).substring(0, Math.min(maxLength, value.length() + text.length()));
    }

    @Override
    protected String shownText() {
        return value + "_";
    }
}
