// Stand-in for NeoForge: the data provider for a mod's global loot modifiers, one file per named modifier.
package net.neoforged.neoforge.common.data;

import java.util.*;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.*;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

public abstract class GlobalLootModifierProvider implements DataProvider {
    private final CompletableFuture<HolderLookup.Provider> registriesLookup;
    private final String modid;
    private final Map<String, IGlobalLootModifier> toSerialize = new LinkedHashMap<>();
    protected HolderLookup.Provider registries;

    /**
     * The PackOutput argument is ignored in this stub, whereas NeoForge's provider resolves the
     * paths it writes to from it.
     */
    public GlobalLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, String modid) {
        this.registriesLookup = registries;
        this.modid = modid;
    }

    protected abstract void start();

    public void add(String modifier, IGlobalLootModifier instance) { toSerialize.put(modifier, instance); }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        return registriesLookup.thenAccept(lookup -> {
            this.registries = lookup;
            start();
            toSerialize.forEach((name, modifier) -> output.write("data/" + modid + "/loot_modifiers/" + name + ".json", modifier));
        });
    }

    @Override
    public String getName() { return "Global Loot Modifiers : " + modid; }
}
