// Stand-in for Minecraft 26.1: the vanilla model layers the stand-in's renderers bake.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public class ModelLayers {
    public static final ModelLayerLocation ARROW = new ModelLayerLocation(Identifier.withDefaultNamespace("arrow"), "main");
}
