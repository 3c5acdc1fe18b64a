// Stand-in for Mojang's Main (not served here): only what Safe Jenny calls, and the host's console of typed lines.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.Set;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.item.ItemStack;

public final class Main {
    private Main() {}

    /**
     * Unlike the game's Main, which starts a dedicated server from its settings, this reads
     * console lines and applies each to one in-memory server and current player, printing the
     * message of any failure.
     */
    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = server.login("Steve");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                player = run(server, player, line.trim());
            } catch (CommandSyntaxException | RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    /**
     * The game's Main has no such method: a line starting with a slash goes to the command
     * dispatcher, any other is chosen by its first word, and only join can change the returned
     * player.
     */
    public static ServerPlayer run(MinecraftServer server, ServerPlayer player, String line) throws CommandSyntaxException {
        String[] words = line.split("\\s+");
        switch (line.startsWith("/") ? "/" : words[0]) {
            case "/" -> server.dispatcher.execute(line.substring(1), new CommandSourceStack(player));
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) server.tick();
            }
            case "hold" -> player.mainHand = words.length == 1 ? ItemStack.EMPTY : new ItemStack(
                    BuiltInRegistries.ITEM.get(words[1].contains(":") ? words[1] : "minecraft:" + words[1]),
                    words.length > 2 ? Integer.parseInt(words[2]) : 1);
            case "use" -> System.out.println(player.mainHand.getItem().use(player.level(), player, InteractionHand.MAIN_HAND));
            case "click" -> player.level().getAllEntities().stream().filter(entity -> entity instanceof Allay)
                    .min(Comparator.comparingDouble(player::distanceToSqr))
                    .ifPresent(allay -> System.out.println(server.interact(player, InteractionHand.MAIN_HAND, allay)));
            case "health" -> player.health = Float.parseFloat(words[1]);
            case "fire" -> player.setRemainingFireTicks(100);
            case "tp" -> move(player, player.level(), Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
            case "dim" -> move(player, server.levels.get(words[1]), player.getX(), player.getY(), player.getZ());
            case "join" -> {
                return server.getPlayerList().getPlayers().stream().filter(p -> p.name.equals(words[1])).findFirst()
                        .orElseGet(() -> server.login(words[1]));
            }
            case "look" -> look(server, player);
            default -> System.out.println("Unknown: " + line);
        }
        return player;
    }

    private static void move(ServerPlayer player, ServerLevel level, double x, double y, double z) {
        player.teleportTo(level, x, y, z, Set.of(), player.getYRot(), 0.0F, true);
    }

    private static void look(MinecraftServer server, ServerPlayer player) {
        System.out.println(player.name + " in " + player + ", health " + player.health + (player.isOnFire() ? ", on fire" : "")
                + ", effects " + player.effects + ", hand " + player.mainHand + ", inventory " + player.inventory);
        for (ServerLevel level : server.getAllLevels()) {
            for (Entity entity : level.getAllEntities()) {
                if (entity instanceof Allay allay) {
                    System.out.println(allay.customName.getString() + " in " + allay + ", tags " + allay.entityTags()
                            + ", dancing " + allay.dancing + ", navigation to "
                            + (allay.getNavigation().target instanceof ServerPlayer target ? target.name : "none"));
                }
            }
        }
    }
}
