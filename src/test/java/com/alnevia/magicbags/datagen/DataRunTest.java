/*
 * Loads the mod for the client dist and runs the data generators once before any test. The output
 * is kept as a map from provider name to a map of output path to built object. The tests look
 * entries up by their JSON path and inspect the recipe builders, loot modifiers and worldgen
 * objects directly instead of parsing text. The worldgen checks also confirm that the placed
 * features and biome modifiers refer to the very same objects the configured feature produced.
 */
package com.alnevia.magicbags.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.alnevia.magicbags.feature.ModFeatures;
import com.alnevia.magicbags.item.ModItems;
import com.alnevia.magicbags.loot.AddItemModifier;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.common.world.BiomeModifiers.AddFeaturesBiomeModifier;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.loader.DataRun;
import standin.loader.Loader;

/** J26: the data run's recipes, loot modifiers and worldgen entries. */
class DataRunTest {
    /**
     * Filled once in load and shared by both tests; outer keys are provider names such as
     * "Registries".
     */
    static Map<String, Map<String, Object>> made;

    @BeforeAll
    static void load() throws Exception {
        Loader.load(Dist.CLIENT);
        made = DataRun.run();
    }

    /**
     * For example, path("recipe", "wallet") gives "data/mauismagicbags/recipe/wallet.json".
     */
    static String path(String kind, String name) {
        return "data/mauismagicbags/" + kind + "/" + name + ".json";
    }

    @Test
    void recipes() {
        Map<String, Object> recipes = made.get("Maui's Magic Bags Recipes");
        // The charged arrow has no recipe: lightning makes it from copper arrows.
        assertEquals(Set.of("wallet", "potion_pouch", "quiver", "fire_charge_arrow", "copper_arrow", "homing_arrow").stream()
                .map(name -> path("recipe", name)).collect(Collectors.toSet()), recipes.keySet());
        ShapedRecipeBuilder wallet = (ShapedRecipeBuilder) recipes.get(path("recipe", "wallet"));
        // Rows run top to bottom: string in the top middle, emerald in the centre, leather
        // everywhere else.
        assertEquals(List.of("LSL", "LEL", "LLL"), wallet.rows);
        assertEquals(Map.of('L', Items.LEATHER, 'S', Items.STRING, 'E', Items.EMERALD), wallet.key);
        ShapedRecipeBuilder quiver = (ShapedRecipeBuilder) recipes.get(path("recipe", "quiver"));
        assertEquals(List.of("SL ", "L L", "LL "), quiver.rows);
        // The quiver unlocks through either of two criteria, one per launcher.
        assertEquals(Set.of("has_arrow_and_bow", "has_arrow_and_crossbow"), quiver.criteria.keySet());
        ShapelessRecipeBuilder homing = (ShapelessRecipeBuilder) recipes.get(path("recipe", "homing_arrow"));
        assertSame(ModItems.HOMING_ARROW.get(), homing.result);
        // List equality, so the ingredient order is part of what is checked.
        assertEquals(List.of(Items.ARROW, ModItems.SHULKER_BULLET.get()), homing.ingredients);
        assertEquals(Set.of("has_shulker_bullet", "hit_by_shulker_bullet"), homing.criteria.keySet());
    }

    @Test
    void lootModifiersAndWorldgen() {
        Map<String, Object> modifiers = made.get("Global Loot Modifiers : mauismagicbags");
        assertEquals(Set.of(path("loot_modifiers", "emeralds_from_pillager"), path("loot_modifiers", "emeralds_from_zombie_villager"),
                path("loot_modifiers", "emeralds_from_illusioner")), modifiers.keySet());
        modifiers.values().forEach(modifier -> assertInstanceOf(AddItemModifier.class, modifier));

        Map<String, Object> entries = made.get("Registries");
        // Exactly five: one configured feature, plus one placed feature and one biome modifier
        // each for surface and cave.
        assertEquals(5, entries.size());
        ConfiguredFeature<?, ?> pot = (ConfiguredFeature<?, ?>) entries.get(path("worldgen/configured_feature", "decorated_pot"));
        assertSame(ModFeatures.WORLD_LOOT_POT.get(), pot.feature());
        for (String where : List.of("surface", "cave")) {
            PlacedFeature placed = (PlacedFeature) entries.get(path("worldgen/placed_feature", where + "_decorated_pot_placed"));
            // Identity, not equality: each placed feature must point at the configured feature
            // object fetched above.
            assertSame(pot, placed.feature().value());
            AddFeaturesBiomeModifier modifier = (AddFeaturesBiomeModifier) entries.get(path("neoforge/biome_modifier", "add_" + where + "_decorated_pot"));
            assertSame(placed, modifier.features().contents().get(0).value());
            // Surface pots go in the vegetal decoration step and cave pots in the underground
            // decoration step.
            assertEquals(where.equals("surface") ? GenerationStep.Decoration.VEGETAL_DECORATION : GenerationStep.Decoration.UNDERGROUND_DECORATION, modifier.step());
        }
    }
}
