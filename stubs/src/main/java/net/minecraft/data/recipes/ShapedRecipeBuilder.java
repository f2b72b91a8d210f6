// Stand-in for Minecraft 26.1: builds a shaped crafting recipe and its unlock criteria.
package net.minecraft.data.recipes;

import java.util.*;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder {
    public final RecipeCategory category;
    public final Item result;
    public final List<String> rows = new ArrayList<>();
    public final Map<Character, Item> key = new LinkedHashMap<>();
    public final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

    public ShapedRecipeBuilder(RecipeCategory category, ItemLike result) {
        this.category = category;
        this.result = result.asItem();
    }

    public ShapedRecipeBuilder pattern(String row) {
        if (!rows.isEmpty() && row.length() != rows.get(0).length()) {
            throw new IllegalArgumentException("Pattern must be the same width on every line!");
        }
        rows.add(row);
        return this;
    }

    public ShapedRecipeBuilder define(Character symbol, ItemLike item) {
        if (key.putIfAbsent(symbol, item.asItem()) != null) { throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!"); }
        return this;
    }

    public ShapedRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        criteria.put(name, criterion);
        return this;
    }

    public void save(RecipeOutput output) {
        Identifier id = BuiltInRegistries.ITEM.getKey(result);
        if (criteria.isEmpty()) { throw new IllegalStateException("No way of obtaining recipe " + id); }
        for (String row : rows) {
            for (char symbol : row.toCharArray()) {
                if (symbol != ' ' && !key.containsKey(symbol)) {
                    throw new IllegalStateException("Pattern in recipe " + id + " uses undefined symbol '" + symbol + "'");
                }
            }
        }
        output.accept(id, this);
    }

    @Override
    public String toString() { return "shaped " + category + " -> " + result + " " + rows + " " + key + " unlocked by " + criteria.keySet(); }
}
