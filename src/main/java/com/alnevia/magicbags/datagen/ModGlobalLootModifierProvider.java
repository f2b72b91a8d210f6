/*
 * Generates the mod's global loot modifier data, registering one emerald-adding modifier for each
 * of three vanilla mobs, all under the same conditions. The constructor fixes the output
 * namespace. start() runs once the registry lookup is resolved, which it needs to fetch the
 * Looting enchantment holder.
 */
package com.alnevia.magicbags.datagen;

import com.alnevia.magicbags.loot.AddItemModifier;

import java.util.concurrent.CompletableFuture;

import net.minecraft.advancements.predicates.LocationPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.predicates.LocationCheck;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemKilledByPlayerCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceWithEnchantedBonusCondition;
import net.neoforged.neoforge.common.data.GlobalLootModifierProvider;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

public class ModGlobalLootModifierProvider extends GlobalLootModifierProvider {
    public ModGlobalLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries, "mauismagicbags");
    }

    @Override
    protected void start() {
        // Each name is both the suffix of the modifier key, for example emeralds_from_pillager,
        // and the path of the vanilla loot table minecraft:entities/pillager.
        String[] emerald_droppers = {"pillager", "zombie_villager", "illusioner"};

        for (String entity_name : emerald_droppers) {
            // The conditions limit the drop to that mob's table, the Overworld, kills by a player,
            // and a random roll. The roll passes with 0.3 without Looting, otherwise with 0.35 +
            // 0.05 × (level − 1), so Looting III gives 0.45.
            add("emeralds_from_" + entity_name,
                new AddItemModifier(new LootItemCondition[]{
                    new LootTableIdCondition.Builder(Identifier.withDefaultNamespace("entities/" + entity_name)).build(),
                    LocationCheck.checkLocation(LocationPredicate.Builder.inDimension(Level.OVERWORLD)).build(),
                    LootItemKilledByPlayerCondition.killedByPlayer().build(),
                    new LootItemRandomChanceWithEnchantedBonusCondition(0.3f, new LevelBasedValue.Linear(0.35f, 0.05f), registries.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.LOOTING))
                },
                1000, Items.EMERALD)
            );
        }
    }
}
