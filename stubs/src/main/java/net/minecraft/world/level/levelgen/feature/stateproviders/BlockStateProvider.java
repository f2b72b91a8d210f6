// Stand-in for Minecraft 26.1: gives the block state a feature places (here always one state).
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record BlockStateProvider(BlockState state) {
    public static final Codec<BlockStateProvider> CODEC = Codec.named("block_state_provider");

    public static BlockStateProvider simple(Block block) { return new BlockStateProvider(block.defaultBlockState()); }

    /**
     * Always returns the stored state; the game's providers may vary with position.
     */
    public BlockState getState(WorldGenLevel level, RandomSource random, BlockPos pos) { return state; }
}
