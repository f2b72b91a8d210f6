// Stand-in for Minecraft 26.1: what the shaped and shapeless recipe builders share: the result, its unlock criteria and saving.
package net.minecraft.data.recipes;

import java.util.*;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeBuilder {
    public final RecipeCategory category;
    public final Item result;
    public final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

    protected RecipeBuilder(RecipeCategory category, ItemLike result) {
        this.category = category;
        this.result = result.asItem();
    }

    public RecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /** Throws when the recipe is incomplete; the shaped builder checks its pattern here. */
    protected void validate(Identifier id) {
    }

    public void save(RecipeOutput output) {
        Identifier id = BuiltInRegistries.ITEM.getKey(result);
        if (criteria.isEmpty()) { throw new IllegalStateException("No way of obtaining recipe " + id); }
        validate(id);
        output.accept(id, this);
    }
}
