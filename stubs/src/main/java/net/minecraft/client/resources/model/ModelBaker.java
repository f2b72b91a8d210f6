// Stand-in for Minecraft 26.1: gives the resolved model for a model id while item models bake.
package net.minecraft.client.resources.model;

import net.minecraft.resources.Identifier;

@FunctionalInterface
public interface ModelBaker {
    ResolvedModel getModel(Identifier id);
}
