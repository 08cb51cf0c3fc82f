// Stand-in for Brigadier's CommandSyntaxException (com.mojang.brigadier.exceptions.CommandSyntaxException).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    /**
     * Message only; Brigadier's exception type, input and cursor are absent.
     */
    public CommandSyntaxException(String message) {
        super(message);
    }
}
