// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/** Chat and screen text: a literal or a translation key, followed by appended parts, with a style. */
public final class Component {
    private final String text;
    private final String key;
    private final List<Component> siblings = new ArrayList<>();
    public ChatFormatting style;

    private Component(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    public static Component translatable(String key) {
        return new Component(null, key);
    }

    public static Component empty() {
        return literal("");
    }

    public Component copy() {
        Component copy = new Component(text, key);
        copy.siblings.addAll(siblings);
        copy.style = style;
        return copy;
    }

    public Component append(String text) {
        return append(literal(text));
    }

    public Component append(Component part) {
        siblings.add(part);
        return this;
    }

    public Component withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    /** The plain text, translated into the loaded language. */
    public String getString() {
        StringBuilder sb = new StringBuilder(key != null ? Language.getOrDefault(key) : text);
        for (Component part : siblings) sb.append(part.getString());
        return sb.toString();
    }
}
