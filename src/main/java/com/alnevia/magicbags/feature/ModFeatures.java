/*
 * Registers the mod's world-generation features through a deferred register for the feature
 * registry. It holds one entry, a SimpleBlockContainerFeature tied to the world loot pot loot
 * table. register must be called with the mod event bus before that entry can be created or
 * resolved.
 */
package com.alnevia.magicbags.feature;

import com.alnevia.magicbags.loot.ModLootTables;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(BuiltInRegistries.FEATURE, "mauismagicbags");

    public static final DeferredHolder<Feature<?>, SimpleBlockContainerFeature> WORLD_LOOT_POT =
            FEATURES.register("world_loot_pot",
                    () -> new SimpleBlockContainerFeature(SimpleBlockConfiguration.CODEC, ModLootTables.WORLD_LOOT_POT));

    public static void register(IEventBus eventBus) {
        FEATURES.register(eventBus);
    }
}
