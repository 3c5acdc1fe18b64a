// Stand-in for Mojang's CommandSyntaxException (not served here): only what Safe Jenny calls.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
