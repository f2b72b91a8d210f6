// Stand-in for Minecraft 26.1: a loot condition that a player dealt the killing blow.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;

public record LootItemKilledByPlayerCondition() implements LootItemCondition {
    public static LootItemCondition.Builder killedByPlayer() { return LootItemKilledByPlayerCondition::new; }

    @Override
    public boolean test(LootContext context) { return context.getLastDamagePlayer() != null; }
}
