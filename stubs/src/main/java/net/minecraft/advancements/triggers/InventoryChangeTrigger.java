// Stand-in for Minecraft 26.1: the advancement trigger fired when a player's inventory holds matching items.
package net.minecraft.advancements.triggers;

import java.util.List;

import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.predicates.ItemPredicate;

public class InventoryChangeTrigger {
    public record TriggerInstance(List<ItemPredicate> items) {
        public static Criterion<TriggerInstance> hasItems(ItemPredicate... items) { return new Criterion<>(new TriggerInstance(List.of(items))); }
    }
}
