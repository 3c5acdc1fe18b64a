// Stand-in for Mojang's ParticleTypes (not served here): only what Safe Jenny calls.
package net.minecraft.core.particles;

public enum ParticleTypes implements ParticleOptions {
    HAPPY_VILLAGER, HEART, NOTE, CLOUD, END_ROD
}
