// Stand-in for Mojang's ChatFormatting (not served here): only what Safe Jenny calls.
package net.minecraft;

public enum ChatFormatting {
    LIGHT_PURPLE, BOLD, WHITE, AQUA, RED
}
