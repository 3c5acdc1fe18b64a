// Stand-in for Mojang's ItemStack (not served here): only what Safe Jenny calls.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public int getCount() { return count; }

    /**
     * Uses the id's path with underscores as spaces, not the game's translated item name.
     */
    public Component getHoverName() { return Component.literal(item.id.location().path().replace('_', ' ')); }

    public boolean isEmpty() { return item == null || count <= 0; }

    public Item getItem() { return item; }

    public void shrink(int amount) { count -= amount; }

    @Override
    public String toString() { return isEmpty() ? "empty" : count + "× " + getHoverName().getString(); }
}
