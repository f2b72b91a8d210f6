/*
 * Defines data-generation entries that add the two decorated-pot placed features to every biome in
 * the overworld tag: one in the vegetal decoration step, one in the underground decoration step.
 * bootstrap looks up placed features and biomes from the bootstrap context, so the two
 * placed-feature keys from ModPlacedFeatures must resolve in that lookup or getOrThrow fails.
 */
package com.alnevia.magicbags.worldgen;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModBiomeModifiers{

    /**
     * Keys sit in the NeoForge biome-modifier registry, so "add_surface_decorated_pot" becomes
     * mauismagicbags:add_surface_decorated_pot.
     */
    private static ResourceKey<BiomeModifier> registerKey(String name){
        return ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS, Identifier.fromNamespaceAndPath("mauismagicbags", name));
    }

    public static final ResourceKey<BiomeModifier> ADD_SURFACE_DECORATED_POT = registerKey("add_surface_decorated_pot");
    public static final ResourceKey<BiomeModifier> ADD_CAVE_DECORATED_POT = registerKey("add_cave_decorated_pot");

    public static void bootstrap(BootstrapContext<BiomeModifier> context){
        HolderGetter<PlacedFeature> placedFeatures = context.lookup(Registries.PLACED_FEATURE);
        HolderGetter<Biome> biomes = context.lookup(Registries.BIOME);

        // HolderSet.direct wraps the single surface placed feature, and the biome set is the
        // overworld tag, so biomes later added to that tag also get the pots.
        context.register(ADD_SURFACE_DECORATED_POT, new BiomeModifiers.AddFeaturesBiomeModifier(biomes.getOrThrow(BiomeTags.IS_OVERWORLD), HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.SURFACE_DECORATED_POT_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        // Same biome set, but the underground step runs the cave placement chain.
        context.register(ADD_CAVE_DECORATED_POT, new BiomeModifiers.AddFeaturesBiomeModifier(biomes.getOrThrow(BiomeTags.IS_OVERWORLD), HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.CAVE_DECORATED_POT_PLACED_KEY)), GenerationStep.Decoration.UNDERGROUND_DECORATION));
    }
}
