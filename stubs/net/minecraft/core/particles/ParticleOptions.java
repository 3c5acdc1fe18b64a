// Stand-in for Mojang's ParticleOptions (not served here): only what Safe Jenny calls.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
