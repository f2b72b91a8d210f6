// Stand-in for Minecraft 26.1: a random loot roll whose chance grows with the killer's enchantment level.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.storage.loot.LootContext;

public record LootItemRandomChanceWithEnchantedBonusCondition(float unenchantedChance, LevelBasedValue enchantedChance, Holder<Enchantment> enchantment) implements LootItemCondition {
    /**
     * Ignores the enchantment level; the game raises the chance with it.
     */
    @Override
    public boolean test(LootContext context) { return context.getRandom().nextFloat() < unenchantedChance; }
}
