/*
 * Holds the resource key for the mod's world_loot_pot loot table, so other code can find that
 * table by key in the loot-table registry.
 */
package com.alnevia.magicbags.loot;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class ModLootTables {
    //RESOURCE KEYS
    public static final ResourceKey<LootTable> WORLD_LOOT_POT = ResourceKey.create(Registries.LOOT_TABLE, Identifier.fromNamespaceAndPath("mauismagicbags", "world_loot_pot"));
}
