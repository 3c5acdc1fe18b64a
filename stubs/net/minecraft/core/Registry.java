// Stand-in for Mojang's Registry (not served here): only what Safe Jenny calls.
package net.minecraft.core;

import java.util.HashMap;

import net.minecraft.resources.ResourceKey;

public final class Registry<T> extends HashMap<String, T> { // by "namespace:path"
    private final ResourceKey<? extends Registry<T>> key;

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        registry.put(key.location().toString(), value);
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }
}
