// Stand-in for Mojang's Level (not served here): only what Safe Jenny calls.
package net.minecraft.world.level;

public abstract class Level {
}
