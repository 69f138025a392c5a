// Small working replacement for Brigadier (not served by the registries here).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A tree node: a literal or named argument, with children and an optional command. */
@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private int literals; // literal children are kept first so they are tried first
    private final String name;
    private final ArgumentType<?> type; // null for a literal
    private Command<S> command;

    ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public T then(ArgumentBuilder<S, ?> argument) {
        children.add(argument.type == null ? literals++ : children.size(), argument);
        return (T) this;
    }

    public T executes(Command<S> command) {
        this.command = command;
        return (T) this;
    }

    /** Matches input from pos against the children, backtracking; null if nothing fits. */
    public Command<S> find(String input, int pos, Map<String, Object> args) throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> child : children) {
            int end;
            if (child.type == null) {
                end = input.startsWith(child.name, pos) ? pos + child.name.length() : -1;
            } else {
                int[] cursor = {pos};
                Object value = child.type.parse(input, cursor);
                args.put(child.name, value);
                end = value == null ? -1 : cursor[0];
            }
            Command<S> found = end == input.length() ? child.command : null;
            if (end >= 0 && end < input.length() && input.charAt(end) == ' ') {
                found = child.find(input, end + 1, args);
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
