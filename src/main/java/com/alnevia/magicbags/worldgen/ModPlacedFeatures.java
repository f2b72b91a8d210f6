/*
 * Builds two placement rules for one decorated-pot configured feature during data generation: a
 * rare surface scatter and a more frequent cave scatter. Each PlacedFeature pairs the configured
 * feature looked up by ModConfiguredFeatures.DECORATED_POT_KEY with a list of placement modifiers.
 * The modifiers run in order for each chunk, each one dropping, multiplying or moving candidate
 * positions. ModBiomeModifiers uses the two keys declared here to attach the rules to overworld
 * biomes.
 */
package com.alnevia.magicbags.worldgen;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.EnvironmentScanPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

public class ModPlacedFeatures{

    private static ResourceKey<PlacedFeature> registerKey(String name){
        return ResourceKey.create(Registries.PLACED_FEATURE, Identifier.fromNamespaceAndPath("mauismagicbags", name));
    }

    public static final ResourceKey<PlacedFeature> SURFACE_DECORATED_POT_PLACED_KEY = registerKey("surface_decorated_pot_placed");
    public static final ResourceKey<PlacedFeature> CAVE_DECORATED_POT_PLACED_KEY = registerKey("cave_decorated_pot_placed");

    public static void bootstrap(BootstrapContext<PlacedFeature> context){
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.lookup(Registries.CONFIGURED_FEATURE);

        // Per chunk: a 1-in-32 chance to go on, then 4 to 16 positions, each spread randomly in
        // the chunk and set onto the generation-time surface heightmap. A position survives only
        // if it is air and the block below is a listed ground block. Example: 1/32 times an
        // average count of 10 gives about 0.31 attempts per chunk before filtering.
        context.register(SURFACE_DECORATED_POT_PLACED_KEY, new PlacedFeature(configuredFeatures.getOrThrow(ModConfiguredFeatures.DECORATED_POT_KEY), List.of(
                RarityFilter.onAverageOnceEvery(32), CountPlacement.of(UniformInt.of(4, 16)), InSquarePlacement.spread(), HeightmapPlacement.onHeightmap(Heightmap.Types.WORLD_SURFACE_WG), BlockPredicateFilter.forPredicate(
                BlockPredicate.allOf(
                        BlockPredicate.ONLY_IN_AIR_PREDICATE,
                        BlockPredicate.matchesBlocks(Direction.DOWN.getUnitVec3i(), List.of(
                                Blocks.GRASS_BLOCK,
                                Blocks.STONE,
                                Blocks.DEEPSLATE,
                                Blocks.SAND,
                                Blocks.RED_SAND,
                                Blocks.ANDESITE,
                                Blocks.CALCITE,
                                Blocks.GRANITE,
                                Blocks.DIORITE,
                                Blocks.TERRACOTTA,
                                Blocks.PODZOL
                        ))
                ))
        )));

        // Per chunk: a 1-in-12 chance, then 4 to 16 positions with a random height from the world
        // bottom to y=64 and a random x/z. Each position scans downward up to 32 steps for air
        // over a listed cave-floor block, and the scan stops at any block that is not air, cave
        // air, water or solid. The final filter rechecks the found spot. That is about 10/12, or
        // 0.83, attempts per chunk.
        context.register(CAVE_DECORATED_POT_PLACED_KEY, new PlacedFeature(configuredFeatures.getOrThrow(ModConfiguredFeatures.DECORATED_POT_KEY), List.of(
                RarityFilter.onAverageOnceEvery(12), CountPlacement.of(UniformInt.of(4, 16)), HeightRangePlacement.uniform(VerticalAnchor.bottom(), VerticalAnchor.absolute(64)), InSquarePlacement.spread(), EnvironmentScanPlacement.scanningFor(Direction.DOWN,
                BlockPredicate.allOf(
                        BlockPredicate.ONLY_IN_AIR_PREDICATE,
                        BlockPredicate.matchesBlocks(Direction.DOWN.getUnitVec3i(), List.of(
                                Blocks.STONE, Blocks.DEEPSLATE, Blocks.ANDESITE, Blocks.DIORITE, Blocks.GRANITE, Blocks.TUFF, Blocks.CALCITE, Blocks.CLAY, Blocks.MOSS_BLOCK
                        ))
                ),
                BlockPredicate.anyOf(
                        BlockPredicate.matchesBlocks(Blocks.AIR, Blocks.CAVE_AIR, Blocks.WATER),
                        BlockPredicate.solid()
                ),
                32
        ), BlockPredicateFilter.forPredicate(
                BlockPredicate.allOf(
                        BlockPredicate.ONLY_IN_AIR_PREDICATE,
                        BlockPredicate.matchesBlocks(Direction.DOWN.getUnitVec3i(), List.of(
                                Blocks.STONE, Blocks.DEEPSLATE, Blocks.ANDESITE, Blocks.DIORITE, Blocks.GRANITE, Blocks.TUFF, Blocks.CALCITE, Blocks.CLAY, Blocks.MOSS_BLOCK
                        ))
                )
        ))));
    }
}
