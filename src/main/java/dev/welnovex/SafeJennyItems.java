/*
 * Registers a whistle item that stacks to one and a creative tab that lists it, under the
 * safe_jenny namespace. The item is registered while the class initializes, so calling
 * initialize() first loads the class and registers the item, then registers the tab.
 */
package dev.welnovex;

import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

final class SafeJennyItems {
    private static final Identifier WHISTLE_ID = Identifier.fromNamespaceAndPath("safe_jenny", "jenny_whistle");
    private static final ResourceKey<Item> WHISTLE_KEY = ResourceKey.create(Registries.ITEM, WHISTLE_ID);
    /**
     * Declared before TAB, so the item already exists when the tab is built.
     */
    static final Item JENNY_WHISTLE = register(WHISTLE_KEY, JennyWhistleItem::new, new Item.Properties().stacksTo(1));

    private static final ResourceKey<CreativeModeTab> TAB_KEY = ResourceKey.create(
            BuiltInRegistries.CREATIVE_MODE_TAB.key(),
            Identifier.fromNamespaceAndPath("safe_jenny", "creative_tab")
    );
    private static final CreativeModeTab TAB = FabricCreativeModeTab.builder()
            .icon(() -> new ItemStack(JENNY_WHISTLE))
            .title(Component.translatable("creativeTab.safe_jenny"))
            .displayItems((parameters, output) -> {
                output.accept(JENNY_WHISTLE);
            })
            .build();

    private SafeJennyItems() {}

    static void initialize() {
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, TAB_KEY, TAB);
    }

    private static Item register(
            ResourceKey<Item> key,
            Function<Item.Properties, Item> itemFactory,
            Item.Properties properties
    ) {
        // The key goes onto the properties before the factory runs, so the item is built with the
        // key it is registered under.
        Item item = itemFactory.apply(properties.setId(key));
        return Registry.register(BuiltInRegistries.ITEM, key, item);
    }
}
