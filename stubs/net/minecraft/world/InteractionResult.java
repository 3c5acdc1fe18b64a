// Stand-in for Mojang's InteractionResult (not served here): only what Safe Jenny calls.
package net.minecraft.world;

public enum InteractionResult {
    PASS, FAIL, SUCCESS_SERVER
}
