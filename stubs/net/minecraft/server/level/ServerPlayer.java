// Stand-in for Mojang's ServerPlayer (not served here): only what Safe Jenny calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
    public final String name;
    public final List<ItemStack> inventory = new ArrayList<>(); // 36 slots
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public final List<String> chat = new ArrayList<>();
    public ItemStack mainHand = ItemStack.EMPTY;
    public float health = 20.0F;
    public boolean creative;

    public ServerPlayer(String name, ServerLevel level, double x, double y, double z) {
        super(level, x, y, z);
        this.name = name;
    }

    public void sendSystemMessage(Component message) {
        chat.add(message.getString());
        System.out.println("[" + name + "] " + message.getString());
    }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }

    public float getHealth() { return health; }

    public void addEffect(MobEffectInstance effect) { effects.add(effect); }

    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : ItemStack.EMPTY; }

    public boolean isCreative() { return creative; }

    /**
     * Appends the stack as a new slot while fewer than 36 are used, never merging it into like
     * stacks or shrinking the argument as the game's inventory does.
     */
    public boolean addItem(ItemStack stack) { return inventory.size() < 36 && inventory.add(stack); }

    public void drop(ItemStack stack, boolean includeThrowerName) { level().droppedItems.add(stack); }
}
