// Stand-in for Minecraft 26.1: a loot condition on where the roll happens.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.advancements.predicates.LocationPredicate;
import net.minecraft.world.level.storage.loot.LootContext;

public record LocationCheck(LocationPredicate predicate) implements LootItemCondition {
    public static LootItemCondition.Builder checkLocation(LocationPredicate.Builder predicate) { return () -> new LocationCheck(predicate.build()); }

    /**
     * Tests only the level, unlike the game, which checks the roll's origin position.
     */
    @Override
    public boolean test(LootContext context) { return predicate.matches(context.getLevel()); }
}
