// Stand-in for FabricMC's ModInitializer (not served here): only what Safe Jenny calls.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
