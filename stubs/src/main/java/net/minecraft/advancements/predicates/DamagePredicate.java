// Stand-in for Minecraft 26.1: a test of a damage instance (here only its source entity).
package net.minecraft.advancements.predicates;

import net.minecraft.advancements.predicates.entity.EntityPredicate;

public record DamagePredicate(EntityPredicate sourceEntity) {
    public static class Builder {
        private EntityPredicate sourceEntity;

        public static Builder damageInstance() { return new Builder(); }

        public Builder sourceEntity(EntityPredicate sourceEntity) {
            this.sourceEntity = sourceEntity;
            return this;
        }

        public DamagePredicate build() { return new DamagePredicate(sourceEntity); }
    }
}
