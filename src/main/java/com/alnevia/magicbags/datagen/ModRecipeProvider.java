/*
 * Generates the mod's crafting recipes and the advancement criteria that unlock them in the recipe
 * book. The nested Runner is what the data generator runs: it takes the pack output and the
 * pending registry lookup, then wraps the resolved lookup and the recipe sink in a
 * ModRecipeProvider. buildRecipes() saves three shaped bag recipes and three shapeless arrow
 * recipes. Each is saved under an id derived from its result item, so no two recipes here may
 * share a result.
 */
package com.alnevia.magicbags.datagen;

import com.alnevia.magicbags.item.ModItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.advancements.predicates.DamagePredicate;
import net.minecraft.advancements.predicates.ItemPredicate;
import net.minecraft.advancements.predicates.entity.EntityPredicate;
import net.minecraft.advancements.triggers.EntityHurtPlayerTrigger;
import net.minecraft.advancements.triggers.InventoryChangeTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.Items;

public class ModRecipeProvider extends RecipeProvider {
    public ModRecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        super(registries, output);
    }

    public static class Runner extends RecipeProvider.Runner {
        public Runner(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> registries) {
            super(packOutput, registries);
        }

        @Override
        protected RecipeProvider createRecipeProvider(HolderLookup.Provider provider, RecipeOutput recipeOutput) {
            // Called once the lookup is ready; the provider reads items and registries from it
            // when resolving item tags and the entity predicate below.
            return new ModRecipeProvider(provider, recipeOutput);
        }

        @Override
        public String getName() {
            return "Maui's Magic Bags Recipes";
        }
    }

    @Override
    protected void buildRecipes() {
        // Leather surrounds an emerald centre, with string in the top middle; the recipe unlocks
        // once the player holds an emerald.
        shaped(RecipeCategory.TOOLS, ModItems.WALLET.get())
            .pattern("LSL")
            .pattern("LEL")
            .pattern("LLL")
                .define('L', Items.LEATHER)
                .define('S', Items.STRING)
                .define('E', Items.EMERALD)
                .unlockedBy("has_emerald", has(Items.EMERALD))
                .save(output);

        // A chest sits in the top middle above a glass pane centre; the criterion matches only the
        // plain drinkable potion item, not splash or lingering ones.
        shaped(RecipeCategory.TOOLS, ModItems.POTION_POUCH.get())
            .pattern("LCL")
            .pattern("LGL")
            .pattern("LLL")
                .define('L', Items.LEATHER)
                .define('C', Items.CHEST)
                .define('G', Items.GLASS_PANE)
                .unlockedBy("has_potion", has(Items.POTION))
                .save(output);

        // Leather and string leave the right column empty except in the middle row. The two
        // criteria are alternatives: arrows together with either a bow-enchantable or a
        // crossbow-enchantable item unlock the quiver.
        shaped(RecipeCategory.TOOLS, ModItems.QUIVER.get())
            .pattern("SL ")
            .pattern("L L")
            .pattern("LL ")
                .define('S', Items.STRING)
                .define('L', Items.LEATHER)
                .unlockedBy(
                    "has_arrow_and_bow",
                    InventoryChangeTrigger.TriggerInstance.hasItems(
                        ItemPredicate.Builder.item().of(this.items, ItemTags.ARROWS).build(),
                        ItemPredicate.Builder.item().of(this.items, ItemTags.BOW_ENCHANTABLE).build()
                    )
                )
                .unlockedBy(
                    "has_arrow_and_crossbow",
                    InventoryChangeTrigger.TriggerInstance.hasItems(
                        ItemPredicate.Builder.item().of(this.items, ItemTags.ARROWS).build(),
                        ItemPredicate.Builder.item().of(this.items, ItemTags.CROSSBOW_ENCHANTABLE).build()
                    )
                )

            .save(output);

        // An arrow plus a fire charge in any grid positions yields one arrow of the new kind.
        shapeless(RecipeCategory.COMBAT, ModItems.FIRE_CHARGE_ARROW.get())
            .requires(Items.ARROW)
            .requires(Items.FIRE_CHARGE)
            .unlockedBy("has_firecharge", has(Items.FIRE_CHARGE))
            .save(output);

        shapeless(RecipeCategory.COMBAT, ModItems.COPPER_ARROW.get())
            .requires(Items.ARROW)
            .requires(Items.COPPER_INGOT)
            .unlockedBy("has_copper", has(Items.COPPER_INGOT))
            .save(output);

        // Unlocks either by holding the mod's shulker bullet item or by taking damage whose source
        // entity is a shulker, matched through the entity type registry lookup.
        shapeless(RecipeCategory.COMBAT, ModItems.HOMING_ARROW.get())
            .requires(Items.ARROW)
            .requires(ModItems.SHULKER_BULLET.get())
            .unlockedBy("has_shulker_bullet", has(ModItems.SHULKER_BULLET))

            .unlockedBy("hit_by_shulker_bullet",
                EntityHurtPlayerTrigger.TriggerInstance.entityHurtPlayer(
                    DamagePredicate.Builder.damageInstance()
                        .sourceEntity(EntityPredicate.Builder.entity().of(this.registries.lookupOrThrow(Registries.ENTITY_TYPE), EntityTypes.SHULKER).build())
                )
            )
            .save(output);
    }
}
