/*
 * Fabric entry point that wires the companion into the server: it initializes the mod's items,
 * registers the command tree on each command registration event, runs the companion tick at the
 * end of every server tick, and forwards entity right-clicks to the companion handler.
 */
package dev.welnovex;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class WelnoVexMod implements ModInitializer {
    public static final String MOD_ID = "safe_jenny";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        SafeJennyItems.initialize();
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                JeniCommands.register(dispatcher));
        ServerTickEvents.END_SERVER_TICK.register(JeniCompanions::tick);
        // Only a ServerPlayer is forwarded, so other player instances get PASS and the companion
        // logic runs only on the server.
        UseEntityCallback.EVENT.register((player, level, hand, entity, hitResult) ->
                player instanceof ServerPlayer serverPlayer
                        ? JeniCompanions.interact(serverPlayer, hand, entity)
                        : InteractionResult.PASS);
        LOGGER.info("Safe Jenny hazır: güvenli yoldaş sistemi etkin.");
    }
}
