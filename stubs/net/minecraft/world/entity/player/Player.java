// Stand-in for Mojang's Player (not served here): only what Safe Jenny calls.
package net.minecraft.world.entity.player;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public abstract class Player extends Entity {
    protected Player(ServerLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }
}
