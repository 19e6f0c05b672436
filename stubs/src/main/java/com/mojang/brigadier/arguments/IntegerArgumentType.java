// Stand-in for Brigadier's integer argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public final class IntegerArgumentType {
    /**
     * Integer.valueOf takes a leading plus sign, which Brigadier's integer reader refuses.
     */
    public static ArgumentType<Integer> integer(int min, int max) { return ArgumentType.range(Integer::valueOf, min, max); }
    public static int getInteger(CommandContext<?> context, String name) { return (Integer) context.arguments().get(name); }
}
