// Stand-in for Mojang's EntityTypes (not served here): only what Safe Jenny calls.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.allay.Allay;

public enum EntityTypes {
    ALLAY;

    /**
     * Always returns an Allay; Minecraft's spawn may give null.
     */
    public Allay spawn(ServerLevel level, BlockPos pos, EntitySpawnReason reason) {
        return new Allay(level, pos.x() + 0.5, pos.y(), pos.z() + 0.5);
    }
}
