/*
 * Creates the resource key for the decorated pot configured feature when the class loads.
 * bootstrap fills in that key's value during data generation, pairing the mod's world loot pot
 * feature with a decorated pot block. The value only exists inside the bootstrap context; other
 * code refers to it through the key.
 */
package com.alnevia.magicbags.worldgen;

import com.alnevia.magicbags.feature.ModFeatures;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

/**
 * Configured feature keys and their data-generation bootstrap: the world loot pot feature placing
 * a decorated pot.
 */
public class ModConfiguredFeatures{

    /**
     * Keys go in the configured feature registry under the mauismagicbags namespace, so
     * "decorated_pot" becomes mauismagicbags:decorated_pot.
     */
    private static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name){
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, Identifier.fromNamespaceAndPath("mauismagicbags", name));
    }

    public static final ResourceKey<ConfiguredFeature<?, ?>> DECORATED_POT_KEY = registerKey("decorated_pot");

    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context){
        // The block state provider always gives the decorated pot's default state; get() resolves
        // the deferred feature entry, so that entry must be registered by the time this runs.
        context.register(DECORATED_POT_KEY, new ConfiguredFeature<>(ModFeatures.WORLD_LOOT_POT.get(),
                new SimpleBlockConfiguration(BlockStateProvider.simple(Blocks.DECORATED_POT))));
    }
}
