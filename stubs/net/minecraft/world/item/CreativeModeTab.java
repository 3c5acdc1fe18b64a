// Stand-in for Mojang's CreativeModeTab (not served here): only what Safe Jenny calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public final class CreativeModeTab { // its own builder; icon and title are the client's to draw
    public final List<Item> displayItems = new ArrayList<>();

    public CreativeModeTab icon(Supplier<ItemStack> icon) { return this; }

    public CreativeModeTab title(Component title) { return this; }

    public CreativeModeTab displayItems(BiConsumer<Object, Consumer<Item>> generator) {
        generator.accept(null, displayItems::add);
        return this;
    }

    public CreativeModeTab build() { return this; }
}
