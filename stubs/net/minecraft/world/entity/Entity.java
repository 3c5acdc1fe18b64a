// Stand-in for Mojang's Entity (not served here): only what Safe Jenny calls.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new HashSet<>();
    private ServerLevel level;
    private double x, y, z;
    private float yRot;
    private int remainingFireTicks;
    public Component customName;
    public boolean invulnerable;

    public Entity(ServerLevel level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        level.getAllEntities().add(this);
    }

    public UUID getUUID() { return uuid; }

    public Level level() { return level; }

    public boolean addTag(String tag) { return tags.add(tag); }

    public boolean removeTag(String tag) { return tags.remove(tag); }

    public Set<String> entityTags() { return tags; }

    public void setCustomName(Component name) { customName = name; }

    public void setCustomNameVisible(boolean visible) {} // the client draws names

    public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }

    public void discard() { level.getAllEntities().remove(this); }

    public double distanceToSqr(Entity other) {
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public float getYRot() { return yRot; }

    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    /**
     * Ignores the relative set, pitch and camera flag and always answers true, moving this same
     * object between levels.
     */
    public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<?> relatives, float yRot, float xRot,
            boolean resetCamera) {
        discard();
        this.level = level;
        level.getAllEntities().add(this);
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        return true;
    }

    /**
     * Fire ticks never count down in this stub, so an entity set on fire stays burning until set
     * again.
     */
    public boolean isOnFire() { return remainingFireTicks > 0; }

    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }

    @Override
    public String toString() { return String.format("%s %.1f %.1f %.1f", level, x, y, z); }
}
