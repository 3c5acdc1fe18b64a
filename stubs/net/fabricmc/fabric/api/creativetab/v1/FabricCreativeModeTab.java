// Stand-in for FabricMC's FabricCreativeModeTab (not served here): only what Safe Jenny calls.
package net.fabricmc.fabric.api.creativetab.v1;

import net.minecraft.world.item.CreativeModeTab;

public final class FabricCreativeModeTab {
    private FabricCreativeModeTab() {}

    public static CreativeModeTab builder() {
        return new CreativeModeTab();
    }
}
