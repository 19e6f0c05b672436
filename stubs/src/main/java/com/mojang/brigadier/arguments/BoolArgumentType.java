// Stand-in for Brigadier's boolean argument: true or false.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class BoolArgumentType {
    public static ArgumentType<Boolean> bool() {
        return word -> {
            if (!word.equals("true") && !word.equals("false")) throw new CommandSyntaxException("Not true or false: " + word);
            return Boolean.valueOf(word);
        };
    }
    public static boolean getBool(CommandContext<?> context, String name) { return (Boolean) context.getArgument(name); }
}
