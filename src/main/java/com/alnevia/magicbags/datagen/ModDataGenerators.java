package com.alnevia.magicbags.datagen;

import com.alnevia.magicbags.worldgen.ModBiomeModifiers;
import com.alnevia.magicbags.worldgen.ModConfiguredFeatures;
import com.alnevia.magicbags.worldgen.ModPlacedFeatures;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Adds this mod's data providers on the data run. The worldgen entries go first, so the providers
 * added after them see those entries in their registry lookup.
 */
@EventBusSubscriber(modid = "mauismagicbags")
public class ModDataGenerators {
    /**
     * Handles only the client variant of the gather event, so none of these providers are added on
     * a run that fires only the server variant.
     */
    @SubscribeEvent
    public static void gatherData(GatherDataEvent.Client event) {
        // Placed features look up configured features and biome modifiers look up placed
        // features, so the bootstraps run in this order.
        event.createDatapackRegistryObjects(new RegistrySetBuilder()
                .add(Registries.CONFIGURED_FEATURE, ModConfiguredFeatures::bootstrap)
                .add(Registries.PLACED_FEATURE, ModPlacedFeatures::bootstrap)
                .add(NeoForgeRegistries.Keys.BIOME_MODIFIERS, ModBiomeModifiers::bootstrap));

        // Both providers are added after the registry set above, so their lookups already hold the
        // configured features, placed features and biome modifiers.
        event.createProvider(ModRecipeProvider.Runner::new);
        event.createProvider(ModGlobalLootModifierProvider::new);
    }
}
