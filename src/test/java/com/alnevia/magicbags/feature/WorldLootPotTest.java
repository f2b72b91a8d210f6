/*
 * Takes the decorated_pot configured feature from one data run and places it into a WorldGenLevel
 * twice with a seeded random. At an open spot it must leave a decorated pot whose loot table is
 * the mod's world pot table. Under a stone block, placement must fail and leave nothing behind.
 */
package com.alnevia.magicbags.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alnevia.magicbags.loot.ModLootTables;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.loader.DataRun;
import standin.loader.Loader;

/** J25: world generation places the generated decorated_pot configured feature. */
class WorldLootPotTest {
    static ConfiguredFeature<?, ?> pot;

    @BeforeAll
    static void load() throws Exception {
        Loader.load(Dist.CLIENT);
        pot = (ConfiguredFeature<?, ?>) DataRun.run().get("Registries").get("data/mauismagicbags/worldgen/configured_feature/decorated_pot.json");
    }

    @Test
    void placesALootPotOnlyWhereTheBlockAboveIsEmpty() {
        WorldGenLevel level = new WorldGenLevel();
        // A fixed seed keeps any random choice in placement the same from run to run.
        RandomSource random = RandomSource.create(7);
        BlockPos open = new BlockPos(0, 64, 0);
        assertTrue(pot.place(level, random, open));
        assertTrue(level.getBlockState(open).is(Blocks.DECORATED_POT));
        assertEquals(ModLootTables.WORLD_LOOT_POT, ((RandomizableContainer) level.getBlockEntity(open)).getLootTable());

        BlockPos covered = new BlockPos(4, 64, 0);
        // Flag 2 notifies clients without updating neighbours; the stone covers the block above
        // the second spot.
        level.setBlock(covered.above(), Blocks.STONE.defaultBlockState(), 2);
        assertFalse(pot.place(level, random, covered));
        // On failure the spot stays air and no block entity is created.
        assertTrue(level.isEmptyBlock(covered));
        assertNull(level.getBlockEntity(covered));
    }
}
