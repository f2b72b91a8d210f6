// Stand-in for Minecraft 26.1: a test of an item stack (here only which items).
package net.minecraft.advancements.predicates;

import java.util.Arrays;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public record ItemPredicate(HolderSet<Item> items) {
    public static class Builder {
        private HolderSet<Item> items;

        public static Builder item() { return new Builder(); }

        public Builder of(HolderGetter<Item> lookup, TagKey<Item> tag) {
            this.items = lookup.getOrThrow(tag);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder of(HolderGetter<Item> lookup, ItemLike... items) {
            this.items = HolderSet.direct(Arrays.stream(items)
                    .map(item -> lookup.getOrThrow(ResourceKey.create(Registries.ITEM, BuiltInRegistries.ITEM.getKey(item.asItem()))))
                    .toArray(Holder[]::new));
            return this;
        }

        public ItemPredicate build() { return new ItemPredicate(items); }
    }
}
