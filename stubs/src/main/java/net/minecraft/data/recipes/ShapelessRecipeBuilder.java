// Stand-in for Minecraft 26.1: builds a shapeless crafting recipe and its unlock criteria.
package net.minecraft.data.recipes;

import java.util.*;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends RecipeBuilder {
    public final List<Item> ingredients = new ArrayList<>();

    public ShapelessRecipeBuilder(RecipeCategory category, ItemLike result) { super(category, result); }

    public ShapelessRecipeBuilder requires(ItemLike item) {
        ingredients.add(item.asItem());
        return this;
    }

    @Override
    public String toString() { return "shapeless " + category + " -> " + result + " " + ingredients + " unlocked by " + criteria.keySet(); }
}
