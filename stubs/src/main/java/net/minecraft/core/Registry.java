// Stand-in for Minecraft 26.1: a registry of values by id, also a holder lookup.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.*;

import net.minecraft.resources.*;

public interface Registry<T> extends HolderLookup.RegistryLookup<T>, Iterable<T> {
    @Override
    ResourceKey<? extends Registry<T>> key();

    Holder.Reference<T> register(ResourceKey<T> key, T value);

    Optional<T> getOptional(Identifier id);

    default T getValue(Identifier id) { return getOptional(id).orElse(null); }

    Identifier getKey(T value);

    Optional<Holder.Reference<T>> get(Identifier id);

    default boolean containsKey(Identifier id) { return getOptional(id).isPresent(); }

    Set<Identifier> keySet();

    Holder<T> wrapAsHolder(T value);

    default Codec<T> byNameCodec() { return Codec.named(key().identifier() + " by name"); }

    static <T> T register(Registry<? super T> registry, Identifier id, T value) {
        @SuppressWarnings("unchecked")
        Registry<T> typed = (Registry<T>) registry;
        typed.register(ResourceKey.create(typed.key(), id), value);
        return value;
    }
}
