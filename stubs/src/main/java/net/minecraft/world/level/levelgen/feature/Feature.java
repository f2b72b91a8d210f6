// Stand-in for Minecraft 26.1: a world-generation feature, registered in BuiltInRegistries.FEATURE.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    private final Codec<FC> configuredCodec;

    public Feature(Codec<FC> configuredCodec) { this.configuredCodec = configuredCodec; }

    public abstract boolean place(FeaturePlaceContext<FC> context);
}
