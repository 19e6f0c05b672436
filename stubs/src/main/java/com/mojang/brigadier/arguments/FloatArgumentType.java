// Stand-in for Brigadier's float argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public final class FloatArgumentType {
    /**
     * Float.valueOf also takes forms like 1e-2 or 0.5f, which Brigadier refuses.
     */
    public static ArgumentType<Float> floatArg(float min, float max) { return ArgumentType.range(Float::valueOf, min, max); }
    public static float getFloat(CommandContext<?> context, String name) { return (Float) context.arguments().get(name); }
}
