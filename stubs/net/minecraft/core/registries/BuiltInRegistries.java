// Stand-in for Mojang's BuiltInRegistries (not served here): only what Safe Jenny calls.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB =
            new Registry<>(new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "creative_mode_tab")));

    static { // the vanilla items of Items
        // Only these seven items are registered, where the game's item registry holds every
        // vanilla item.
        for (String path : List.of("cookie", "bread", "pumpkin_pie", "torch", "snowball", "amethyst_shard", "dandelion")) {
            ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("minecraft", path));
            Registry.register(ITEM, key, new Item(new Item.Properties().setId(key)));
        }
    }

    private BuiltInRegistries() {}
}
