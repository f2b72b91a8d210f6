// Stand-in for Minecraft 26.1: a test of the blocks around a position, as world-generation data.
package net.minecraft.world.level.levelgen.blockpredicates;

import java.util.List;

import net.minecraft.core.Vec3i;
import net.minecraft.world.level.block.*;

public interface BlockPredicate {
    BlockPredicate ONLY_IN_AIR_PREDICATE = matchesBlocks(Blocks.AIR);

    static BlockPredicate matchesBlocks(Vec3i offset, List<Block> blocks) { return new MatchingBlocks(offset, blocks); }

    static BlockPredicate matchesBlocks(Block... blocks) { return new MatchingBlocks(new Vec3i(0, 0, 0), List.of(blocks)); }

    static BlockPredicate solid() { return new Solid(); }

    static BlockPredicate allOf(BlockPredicate... predicates) { return new AllOf(List.of(predicates)); }

    static BlockPredicate anyOf(BlockPredicate... predicates) { return new AnyOf(List.of(predicates)); }

    /**
     * These records only hold their arguments and cannot be tested against a level, unlike the
     * game's predicates, which check the blocks at a position.
     */
    record MatchingBlocks(Vec3i offset, List<Block> blocks) implements BlockPredicate {
    }

    record Solid() implements BlockPredicate {
    }

    record AllOf(List<BlockPredicate> predicates) implements BlockPredicate {
    }

    record AnyOf(List<BlockPredicate> predicates) implements BlockPredicate {
    }
}
