// Stand-in for Minecraft 26.1: receives each recipe a provider saves (the builder itself, as the recipe made).
package net.minecraft.data.recipes;

import net.minecraft.resources.Identifier;

public interface RecipeOutput {
    void accept(Identifier id, Object recipe);
}
