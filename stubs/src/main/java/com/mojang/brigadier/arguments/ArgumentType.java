// Stand-in for Brigadier's argument type: parses one word or refuses it.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Function;

public interface ArgumentType<T> {
    /**
     * Takes a whole word, unlike Brigadier, which parses from a StringReader.
     */
    T parse(String word) throws CommandSyntaxException;

    static <T extends Comparable<T>> ArgumentType<T> range(Function<String, T> parser, T min, T max) {
        return word -> {
            try {
                T value = parser.apply(word);
                if (value.compareTo(min) >= 0 && value.compareTo(max) <= 0) return value;
            } catch (NumberFormatException e) {
                throw new CommandSyntaxException("Not a number: " + word);
            }
            throw new CommandSyntaxException(word + " is not between " + min + " and " + max);
        };
    }
}
