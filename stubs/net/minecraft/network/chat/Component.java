// Stand-in for Mojang's Component (not served here): only what Safe Jenny calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Component {
    private String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) { return new Component(text); }

    // no language here: the key is the text
    public static Component translatable(String key) { return new Component(key); }

    // the client draws colours
    public Component withStyle(ChatFormatting... formats) { return this; }

    public Component append(Component sibling) {
        text += sibling.text;
        return this;
    }

    public String getString() { return text; }
}
