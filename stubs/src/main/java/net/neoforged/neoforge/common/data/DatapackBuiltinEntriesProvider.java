// Stand-in for NeoForge: the data provider writing the mods' data pack registry entries built by bootstraps.
package net.neoforged.neoforge.common.data;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.resources.Identifier;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final CompletableFuture<RegistrySetBuilder.Patched> patched;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.patched = registries.thenApply(builder::buildPatch);
        this.modIds = modIds;
    }

    public CompletableFuture<HolderLookup.Provider> getRegistryProvider() { return patched.thenApply(RegistrySetBuilder.Patched::full); }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        return patched.thenAccept(built -> built.registries().forEach(registry -> {
            Identifier registryId = registry.key().identifier();
            String folder = registryId.getNamespace().equals("minecraft") ? registryId.getPath() : registryId.getNamespace() + "/" + registryId.getPath();
            registry.keySet().stream().filter(id -> modIds.contains(id.getNamespace())).forEach(id ->
                    output.write("data/" + id.getNamespace() + "/" + folder + "/" + id.getPath() + ".json", registry.getValue(id)));
        }));
    }

    @Override
    public String getName() { return "Registries"; }
}
