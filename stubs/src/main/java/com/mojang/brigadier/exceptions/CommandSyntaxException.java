// Stand-in for Brigadier's syntax error: the command or a value was refused.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
