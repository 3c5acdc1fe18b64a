// Stand-in for Mojang's MobEffects (not served here): only what Safe Jenny calls.
package net.minecraft.world.effect;

public enum MobEffects {
    LUCK, REGENERATION, RESISTANCE, FIRE_RESISTANCE
}
