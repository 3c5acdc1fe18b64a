// Stand-in for Mojang's CommandContext (not served here): only what Safe Jenny calls.
package com.mojang.brigadier.context;

public record CommandContext<S>(S source) {
    public S getSource() { return source; }
}
