// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/** A font whose every character is 6 px wide, as most of the game's are. */
public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * 6;
    }

    public int width(Component text) {
        return width(text.getString());
    }

    /** Wraps the text at spaces into lines no wider than maxWidth; a longer word keeps a line of its own. */
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = null;
        for (String word : text.getString().split(" ")) {
            if (line != null && width(line + " " + word) <= maxWidth) {
                line += " " + word;
            } else {
                if (line != null) lines.add(new FormattedCharSequence(line));
                line = word;
            }
        }
        lines.add(new FormattedCharSequence(line));
        return lines;
    }
}
