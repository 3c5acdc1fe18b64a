/*
 * A usable item that, when held by a server player, calls JeniCompanions.whistle with that player
 * and answers SUCCESS_SERVER; for any other player it answers PASS and does nothing.
 */
package dev.welnovex;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

final class JennyWhistleItem extends Item {
    JennyWhistleItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return InteractionResult.PASS;
        }
        JeniCompanions.whistle(serverPlayer);
        return InteractionResult.SUCCESS_SERVER;
    }
}
