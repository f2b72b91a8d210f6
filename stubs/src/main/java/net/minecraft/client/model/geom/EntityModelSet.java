// Stand-in for Minecraft 26.1: the entity model layer definitions, baked into model parts on request.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.client.model.ArrowModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new LinkedHashMap<>();

    static {
        // Only the arrow layer is registered, so baking any other vanilla layer throws.
        LAYERS.put(ModelLayers.ARROW, ArrowModel::createBodyLayer);
    }

    public ModelPart bakeLayer(ModelLayerLocation layer) {
        Supplier<LayerDefinition> definition = LAYERS.get(layer);
        if (definition == null) { throw new IllegalArgumentException("No model for layer " + layer); }
        return definition.get().bakeRoot();
    }
}
