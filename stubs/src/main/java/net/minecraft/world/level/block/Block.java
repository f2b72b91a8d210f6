// Stand-in for Minecraft 26.1: a block; the pot's block makes a block entity when placed.
package net.minecraft.world.level.block;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_CLIENTS = 2;

    private final BiFunction<BlockPos, BlockState, BlockEntity> blockEntity;
    private final BlockState defaultState = new BlockState(this);

    public Block(BiFunction<BlockPos, BlockState, BlockEntity> blockEntity) { this.blockEntity = blockEntity; }

    public BlockState defaultBlockState() { return defaultState; }

    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return blockEntity == null ? null : blockEntity.apply(pos, state); }

    /**
     * This gives the bare registry key, without the Block{...} wrapper that the game's blocks
     * print.
     */
    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.BLOCK.getKey(this)); }
}
