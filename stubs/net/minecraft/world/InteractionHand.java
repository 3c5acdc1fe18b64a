// Stand-in for Mojang's InteractionHand (not served here): only what Safe Jenny calls.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
