// Small working replacement for Brigadier (not served by the registries here).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    // Reads a value at cursor[0], moving cursor[0] past it; null if nothing fits.
    T parse(String input, int[] cursor) throws CommandSyntaxException;
}
