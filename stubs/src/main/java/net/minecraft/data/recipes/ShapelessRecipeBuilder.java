// Stand-in for Minecraft 26.1: builds a shapeless crafting recipe and its unlock criteria.
package net.minecraft.data.recipes;

import java.util.*;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder {
    public final RecipeCategory category;
    public final Item result;
    public final List<Item> ingredients = new ArrayList<>();
    public final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

    public ShapelessRecipeBuilder(RecipeCategory category, ItemLike result) {
        this.category = category;
        this.result = result.asItem();
    }

    public ShapelessRecipeBuilder requires(ItemLike item) {
        ingredients.add(item.asItem());
        return this;
    }

    public ShapelessRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        criteria.put(name, criterion);
        return this;
    }

    public void save(RecipeOutput output) {
        Identifier id = BuiltInRegistries.ITEM.getKey(result);
        if (criteria.isEmpty()) { throw new IllegalStateException("No way of obtaining recipe " + id); }
        output.accept(id, this);
    }

    @Override
    public String toString() { return "shapeless " + category + " -> " + result + " " + ingredients + " unlocked by " + criteria.keySet(); }
}
