// Stand-in for Mojang's ServerLevel (not served here): only what Safe Jenny calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final String name;
    private final List<Entity> entities = new ArrayList<>();
    public final List<ItemStack> droppedItems = new ArrayList<>();
    public long gameTime;

    public ServerLevel(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public long getGameTime() { return gameTime; }

    public Entity getEntityInAnyDimension(UUID uuid) {
        return server.levels.values().stream().flatMap(level -> level.entities.stream())
                .filter(entity -> entity.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    public MinecraftServer getServer() { return server; }

    /**
     * Returns the level's own list, which Entity adds itself to and removes itself from directly;
     * the game's version returns an iterable over its entity lookup.
     */
    public List<Entity> getAllEntities() { return entities; }

    // the renderer draws particles
    public void sendParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy,
            double dz, double speed) {}

    @Override
    public String toString() { return name; }
}
