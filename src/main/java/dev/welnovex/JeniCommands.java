/*
 * Registers the chat commands that drive the companion, under two root literals that share one
 * identical subcommand tree. Each handler resolves the executing player and passes it to the
 * matching JeniCompanions method, returning that method's result as the command result. All game
 * logic and chat replies therefore live on the companion side, and this class holds no state.
 */
package dev.welnovex;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

final class JeniCommands {
    private JeniCommands() {}

    /**
     * Both roots are registered separately, so /jenny and /jeni each accept every subcommand on
     * their own.
     */
    static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(root("jenny"));
        dispatcher.register(root("jeni"));
    }

    /**
     * Builds one root: the bare literal runs help, and each child literal maps to exactly one
     * handler with no arguments, so any other word after the root is rejected by the dispatcher
     * before a handler runs.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> root(String name) {
        return Commands.literal(name)
                .executes(JeniCommands::help)
                .then(Commands.literal("help").executes(JeniCommands::help))
                .then(Commands.literal("summon").executes(JeniCommands::summon))
                .then(Commands.literal("status").executes(JeniCommands::status))
                .then(Commands.literal("joke").executes(JeniCommands::joke))
                .then(Commands.literal("dance").executes(JeniCommands::dance))
                .then(Commands.literal("gift").executes(JeniCommands::gift))
                .then(Commands.literal("home").executes(JeniCommands::home))
                .then(Commands.literal("follow").executes(JeniCommands::follow))
                .then(Commands.literal("stay").executes(JeniCommands::stay))
                .then(Commands.literal("dismiss").executes(JeniCommands::dismiss));
    }

    /**
     * getPlayerOrException throws CommandSyntaxException when the source is not a player, such as
     * the server console, so every subcommand fails for non-player senders before reaching
     * companion code. The 1 or 0 returned becomes the command's result.
     */
    private static int help(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        return JeniCompanions.showHelp(context.getSource().getPlayerOrException());
    }

    private static int summon(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        return JeniCompanions.summon(context.getSource().getPlayerOrException());
    }

    private static int status(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        return JeniCompanions.status(context.getSource().getPlayerOrException());
    }

    private static int joke(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        return JeniCompanions.joke(context.getSource().getPlayerOrException());
    }

    private static int dance(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        return JeniCompanions.dance(context.getSource().getPlayerOrException());
    }

    private static int gift(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        return JeniCompanions.gift(context.getSource().getPlayerOrException());
    }

    private static int home(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        return JeniCompanions.home(context.getSource().getPlayerOrException());
    }

    /**
     * follow and stay share one setter: false removes the stay tag and true adds it.
     */
    private static int follow(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        return JeniCompanions.setStay(context.getSource().getPlayerOrException(), false);
    }

    private static int stay(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        return JeniCompanions.setStay(context.getSource().getPlayerOrException(), true);
    }

    private static int dismiss(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        return JeniCompanions.dismiss(context.getSource().getPlayerOrException());
    }
}
