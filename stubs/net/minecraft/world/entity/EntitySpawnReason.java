// Stand-in for Mojang's EntitySpawnReason (not served here): only what Safe Jenny calls.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    COMMAND
}
