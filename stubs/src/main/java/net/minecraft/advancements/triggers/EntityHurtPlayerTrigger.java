// Stand-in for Minecraft 26.1: the advancement trigger fired when an entity hurts a player.
package net.minecraft.advancements.triggers;

import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.predicates.DamagePredicate;

public class EntityHurtPlayerTrigger {
    public record TriggerInstance(DamagePredicate damage) {
        public static Criterion<TriggerInstance> entityHurtPlayer(DamagePredicate.Builder damage) {
            return new Criterion<>(new TriggerInstance(damage.build()));
        }
    }
}
