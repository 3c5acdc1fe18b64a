// Stand-in for Mojang's Allay (not served here): only what Safe Jenny calls.
package net.minecraft.world.entity.animal.allay;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class Allay extends Entity {
    private final PathNavigation navigation = new PathNavigation();
    public boolean persistenceRequired;
    public boolean dancing;

    public Allay(ServerLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public void setPersistenceRequired() { persistenceRequired = true; }

    public PathNavigation getNavigation() { return navigation; }

    public void setDancing(boolean dancing) { this.dancing = dancing; }

    public static final class PathNavigation { // no AI: it keeps the target
        public Entity target;

        public void moveTo(Entity target, double speed) { this.target = target; }

        public void stop() { target = null; }
    }
}
