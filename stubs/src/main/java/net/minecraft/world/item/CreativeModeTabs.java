// Stand-in for Minecraft 26.1: the keys of the vanilla creative tabs that mods fill.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = create("tools_and_utilities");
    public static final ResourceKey<CreativeModeTab> COMBAT = create("combat");
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = create("ingredients");
    /**
     * Minecraft has many more vanilla tabs; this stub defines and lists only these three.
     */
    public static final List<ResourceKey<CreativeModeTab>> KEYS = List.of(TOOLS_AND_UTILITIES, COMBAT, INGREDIENTS);

    private static ResourceKey<CreativeModeTab> create(String name) {
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name));
    }
}
