/*
 * Places one block, chosen by the configured state provider, at the feature origin, but only when
 * the block above the origin is air. It then gives that block's container the loot table fixed at
 * construction, so each registered instance fills its containers from one table.
 */
package com.alnevia.magicbags.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.storage.loot.LootTable;

public class SimpleBlockContainerFeature extends Feature<SimpleBlockConfiguration> {

    private final ResourceKey<LootTable> lootTable;

    public SimpleBlockContainerFeature(Codec<SimpleBlockConfiguration> codec, ResourceKey<LootTable> lootTable) {
        super(codec);
        this.lootTable = lootTable;
    }

    @Override
    public boolean place(FeaturePlaceContext<SimpleBlockConfiguration> context) {
        RandomSource randomsource = context.random();
        SimpleBlockConfiguration simpleblockconfiguration = context.config();
        WorldGenLevel worldgenlevel = context.level();
        BlockPos blockpos = context.origin();
        // The state is picked before the air check, so the random source advances even when
        // nothing is placed.
        BlockState blockstate = simpleblockconfiguration.toPlace().getState(worldgenlevel, randomsource, blockpos);

        if(worldgenlevel.isEmptyBlock(blockpos.above())){
            // UPDATE_CLIENTS sends the change to clients without notifying neighbouring blocks.
            worldgenlevel.setBlock(blockpos, blockstate, Block.UPDATE_CLIENTS);
            // This runs after setBlock so the new block entity exists. The helper sets the table
            // with a seed from the same random source, and does nothing if the block has no
            // lootable container.
            RandomizableContainer.setBlockEntityLootTable(worldgenlevel, randomsource, blockpos, lootTable);
            return true;
        }

        return false;
    }
}
