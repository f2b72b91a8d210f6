// Stand-in for Minecraft 26.1: the vanilla registries handed to data generation (built-in ones plus the data pack ones the mod looks up).
package net.minecraft.data.registries;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.*;

public class VanillaRegistries {
    public static HolderLookup.Provider createLookup() {
        // Holds only Looting, as an empty Enchantment, plus an empty biome registry; the game
        // bootstraps every vanilla entry.
        MappedRegistry<Enchantment> enchantments = new MappedRegistry<>(Registries.ENCHANTMENT);
        enchantments.register(Enchantments.LOOTING, new Enchantment());
        List<Registry<?>> registries = new ArrayList<>(BuiltInRegistries.REGISTRIES);
        registries.add(enchantments);
        registries.add(new MappedRegistry<>(Registries.BIOME));
        return new HolderLookup.Provider() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Optional<? extends HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
                return registries.stream().filter(registry -> registry.key() == key).findFirst().map(registry -> (HolderLookup.RegistryLookup<T>) registry);
            }
        };
    }
}
