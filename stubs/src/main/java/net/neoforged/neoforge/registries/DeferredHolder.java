// Stand-in for NeoForge: a holder for a deferred registry entry, filled when its registry event fires.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private T value;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, Identifier id) {
        return new DeferredHolder<>(ResourceKey.create(registryKey, id));
    }

    /**
     * In this stub the value arrives only through this call from the register, whereas NeoForge's
     * holder looks its value up in the registry itself.
     */
    void bind(T value) { this.value = value; }

    @Override
    public T get() {
        if (value == null) { throw new NullPointerException("Trying to access unbound value: " + key); }
        return value;
    }

    @Override
    public R value() { return get(); }

    public boolean isBound() { return value != null; }

    public Identifier getId() { return key.identifier(); }

    public ResourceKey<R> getKey() { return key; }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }

    @Override
    public String toString() {
        return "DeferredHolder{" + key + "}";
    }
}
