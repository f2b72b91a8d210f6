// Stand-in for Minecraft 26.1: the render properties (lighting, particle, display transforms) a baked item model gives its layers; none is read here.
package net.minecraft.client.renderer.item;

import net.minecraft.client.resources.model.*;
import net.minecraft.client.resources.model.sprite.TextureSlots;
import net.minecraft.world.item.ItemDisplayContext;

public record ModelRenderProperties() {
    public static ModelRenderProperties fromResolvedModel(ModelBaker baker, ResolvedModel model, TextureSlots slots) {
        return new ModelRenderProperties();
    }

    /**
     * Empty here; Minecraft applies transforms, lighting.
     */
    public void applyToLayer(ItemStackRenderState.LayerRenderState layer, ItemDisplayContext displayContext) {
    }
}
