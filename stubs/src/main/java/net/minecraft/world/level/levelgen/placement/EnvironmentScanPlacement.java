// Stand-in for Minecraft 26.1: scans in a direction for a position matching a target predicate.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.Direction;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;

public record EnvironmentScanPlacement(Direction direction, BlockPredicate targetCondition, BlockPredicate allowedSearchCondition, int maxSteps) implements PlacementModifier {
    public static EnvironmentScanPlacement scanningFor(Direction direction, BlockPredicate targetCondition, BlockPredicate allowedSearchCondition, int maxSteps) {
        return new EnvironmentScanPlacement(direction, targetCondition, allowedSearchCondition, maxSteps);
    }
}
