// Stand-in for Minecraft 26.1: a test of an entity (here only its type).
package net.minecraft.advancements.predicates.entity;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;

public record EntityPredicate(Holder<EntityType<?>> type) {
    public static class Builder {
        private Holder<EntityType<?>> type;

        public static Builder entity() { return new Builder(); }

        public Builder of(HolderGetter<EntityType<?>> lookup, EntityType<?> type) {
            this.type = lookup.getOrThrow(ResourceKey.create(Registries.ENTITY_TYPE, BuiltInRegistries.ENTITY_TYPE.getKey(type)));
            return this;
        }

        public EntityPredicate build() { return new EntityPredicate(type); }
    }
}
