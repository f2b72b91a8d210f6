// Stand-in for Minecraft 26.1: builds a shaped crafting recipe and its unlock criteria.
package net.minecraft.data.recipes;

import java.util.*;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends RecipeBuilder {
    public final List<String> rows = new ArrayList<>();
    public final Map<Character, Item> key = new LinkedHashMap<>();

    public ShapedRecipeBuilder(RecipeCategory category, ItemLike result) { super(category, result); }

    public ShapedRecipeBuilder pattern(String row) {
        if (!rows.isEmpty() && row.length() != rows.get(0).length()) {
            throw new IllegalArgumentException("Pattern must be the same width on every line!");
        }
        rows.add(row);
        return this;
    }

    /**
     * Unlike the game, a space symbol is not refused here.
     */
    public ShapedRecipeBuilder define(Character symbol, ItemLike item) {
        if (key.putIfAbsent(symbol, item.asItem()) != null) { throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!"); }
        return this;
    }

    /**
     * Checks only that each non-space symbol is defined; the game also rejects an empty pattern
     * and defined symbols the pattern never uses.
     */
    @Override
    protected void validate(Identifier id) {
        for (String row : rows) {
            for (char symbol : row.toCharArray()) {
                if (symbol != ' ' && !key.containsKey(symbol)) {
                    throw new IllegalStateException("Pattern in recipe " + id + " uses undefined symbol '" + symbol + "'");
                }
            }
        }
    }

    @Override
    public String toString() { return "shaped " + category + " -> " + result + " " + rows + " " + key + " unlocked by " + criteria.keySet(); }
}
