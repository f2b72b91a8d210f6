// Stand-in for Minecraft 26.1: a feature with its configuration (a data-driven registry entry).
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    /**
     * No chunk generator is passed, unlike the game's place, which takes one.
     */
    public boolean place(WorldGenLevel level, RandomSource random, BlockPos origin) {
        return feature.place(new FeaturePlaceContext<>(level, random, origin, config));
    }

    @Override
    public String toString() { return "ConfiguredFeature[" + BuiltInRegistries.FEATURE.getKey(feature) + ", " + config + "]"; }
}
