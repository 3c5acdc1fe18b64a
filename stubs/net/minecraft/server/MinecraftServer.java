// Stand-in for Mojang's MinecraftServer (not served here): only what Safe Jenny calls, and the host's part.
package net.minecraft.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;

public class MinecraftServer {
    static { // the Fabric loader's part, once per JVM: fabric.mod.json's main entrypoint
        try {
            String json = new String(MinecraftServer.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), StandardCharsets.UTF_8);
            String main = json.split("\"main\"")[1].split("\"")[1];
            ((ModInitializer) Class.forName(main).getConstructor().newInstance()).onInitialize();
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public final Map<String, ServerLevel> levels = new LinkedHashMap<>();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final PlayerList playerList = new PlayerList();
    private int tickCount;

    public MinecraftServer() {
        for (String name : List.of("minecraft:overworld", "minecraft:the_nether")) {
            levels.put(name, new ServerLevel(this, name));
        }
        // Listeners get null for the build context and the environment, where Fabric passes the
        // server's command build context and command selection.
        CommandRegistrationCallback.EVENT.listeners.forEach(callback -> callback.register(dispatcher, null, null));
    }

    public int getTickCount() { return tickCount; }

    public ServerLevel overworld() { return levels.get("minecraft:overworld"); }

    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }

    public PlayerList getPlayerList() { return playerList; }

    public ServerPlayer login(String name) {
        ServerPlayer player = new ServerPlayer(name, overworld(), 0, 64, 0);
        playerList.players.add(player);
        return player;
    }

    public void tick() {
        tickCount++;
        levels.values().forEach(level -> level.gameTime++);
        // A tick here only counts up and fires end-tick listeners, with no start-tick event and no
        // world or entity updates as in the game.
        ServerTickEvents.END_SERVER_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }

    // a right click: listeners run until one answers other than PASS
    public InteractionResult interact(ServerPlayer player, InteractionHand hand, Entity entity) {
        for (UseEntityCallback callback : UseEntityCallback.EVENT.listeners) {
            InteractionResult result = callback.interact(player, player.level(), hand, entity, null);
            if (result != InteractionResult.PASS) return result;
        }
        return InteractionResult.PASS;
    }

    public static final class PlayerList {
        private final List<ServerPlayer> players = new ArrayList<>();

        public List<ServerPlayer> getPlayers() { return players; }
    }
}
