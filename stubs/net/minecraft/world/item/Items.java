// Stand-in for Mojang's Items (not served here): only what Safe Jenny calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;

public final class Items {
    public static final Item COOKIE = get("cookie");
    public static final Item BREAD = get("bread");
    public static final Item PUMPKIN_PIE = get("pumpkin_pie");
    public static final Item TORCH = get("torch");
    public static final Item SNOWBALL = get("snowball");
    public static final Item AMETHYST_SHARD = get("amethyst_shard");
    public static final Item DANDELION = get("dandelion");

    private Items() {}

    /**
     * Looks items up; Minecraft's Items creates and registers each one.
     */
    private static Item get(String path) {
        return BuiltInRegistries.ITEM.get("minecraft:" + path);
    }
}
