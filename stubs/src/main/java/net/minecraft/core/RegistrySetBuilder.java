// Stand-in for Minecraft 26.1: data pack registries built by bootstraps on top of a base lookup (data generation).
package net.minecraft.core;

import java.util.*;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final List<RegistryStub<?>> entries = new ArrayList<>();

    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }

    public record Patched(HolderLookup.Provider full, List<Registry<?>> registries) {
    }

    private record RegistryStub<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        void build(Map<ResourceKey<?>, Registry<?>> built, HolderLookup.Provider full) {
            MappedRegistry<T> registry = new MappedRegistry<>(key);
            built.put(key, registry);
            bootstrap.run(new BootstrapContext<>() {
                @Override
                public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) { return registry.register(entryKey, value); }

                @Override
                public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) {
                    return full.lookupOrThrow(registryKey);
                }
            });
        }
    }

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(new RegistryStub<>(key, bootstrap));
        return this;
    }

    public Patched buildPatch(HolderLookup.Provider base) {
        Map<ResourceKey<?>, Registry<?>> built = new LinkedHashMap<>();
        HolderLookup.Provider full = new HolderLookup.Provider() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Optional<? extends HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
                Registry<?> registry = built.get(key);
                return registry != null ? Optional.of((HolderLookup.RegistryLookup<T>) registry) : base.lookup(key);
            }
        };
        // Bootstraps run in add order, so a lookup finds only entries already registered, a later
        // registry falls back to base and a missing entry throws; Minecraft hands out references
        // to later entries and binds them afterwards.
        entries.forEach(entry -> entry.build(built, full));
        return new Patched(full, List.copyOf(built.values()));
    }
}
