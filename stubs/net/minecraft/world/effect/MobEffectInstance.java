// Stand-in for Mojang's MobEffectInstance (not served here): only what Safe Jenny calls.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffects effect, int duration, int amplifier) {
}
