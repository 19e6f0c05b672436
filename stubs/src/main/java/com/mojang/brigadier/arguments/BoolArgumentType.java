// Stand-in for Brigadier's boolean argument: true or false.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class BoolArgumentType {
    public static ArgumentType<Boolean> bool() {
        return word -> switch (word) {
            case "true", "false" -> Boolean.valueOf(word);
            default -> throw new CommandSyntaxException("Not true or false: " + word);
        };
    }
    /**
     * A missing name throws NullPointerException here, IllegalArgumentException in Brigadier.
     */
    public static boolean getBool(CommandContext<?> context, String name) { return (Boolean) context.arguments().get(name); }
}
