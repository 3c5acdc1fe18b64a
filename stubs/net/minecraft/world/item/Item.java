// Stand-in for Mojang's Item (not served here): only what Safe Jenny calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    final ResourceKey<Item> id;
    public final int maxStackSize;

    public Item(Properties properties) {
        // No id is required here, while the game's Item constructor fails when the properties lack
        // an id.
        id = properties.id;
        maxStackSize = properties.maxStackSize;
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public static class Properties {
        private ResourceKey<Item> id;
        private int maxStackSize = 64;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }
    }
}
