// Stand-in for Minecraft 26.1: a model that names the models it depends on before baking.
package net.minecraft.client.resources.model;

import net.minecraft.resources.Identifier;

public interface ResolvableModel {
    void resolveDependencies(Resolver resolver);

    @FunctionalInterface
    interface Resolver {
        void markDependency(Identifier id);
    }
}
