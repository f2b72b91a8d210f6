// Stand-in for Minecraft 26.1: an advancement criterion (a trigger's instance) that unlocks a recipe.
package net.minecraft.advancements;

public record Criterion<T>(T triggerInstance) {
}
