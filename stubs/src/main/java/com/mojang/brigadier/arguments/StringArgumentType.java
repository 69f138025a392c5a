// Small working replacement for Brigadier (not served by the registries here).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Unquoted values end at a space, while Brigadier's end at any character but letters, digits and
 * _-.+; Brigadier also quotes with ', which this stub does not.
 */
public final class StringArgumentType implements ArgumentType<String> {
    private final int kind; // 0 = word, 1 = word or "quoted phrase", 2 = rest of line

    private StringArgumentType(int kind) {
        this.kind = kind;
    }

    public static StringArgumentType word() {
        return new StringArgumentType(0);
    }

    public static StringArgumentType string() {
        return new StringArgumentType(1);
    }

    public static StringArgumentType greedyString() {
        return new StringArgumentType(2);
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(String input, int[] cursor) throws CommandSyntaxException {
        int i = cursor[0];
        if (kind == 1 && input.startsWith("\"", i)) {
            StringBuilder out = new StringBuilder();
            while (++i < input.length() && input.charAt(i) != '"') {
                // A backslash makes the next character literal, e.g. \" or \\.
                if (input.charAt(i) == '\\' && i + 1 < input.length()) {
                    i++;
                }
                out.append(input.charAt(i));
            }
            if (i >= input.length()) {
                throw new CommandSyntaxException("Unclosed quoted string: " + input);
            }
            cursor[0] = i + 1;
            return out.toString();
        }
        int end = input.indexOf(' ', i);
        cursor[0] = kind == 2 || end < 0 ? input.length() : end;
        return cursor[0] > i ? input.substring(i, cursor[0]) : null;
    }
}
