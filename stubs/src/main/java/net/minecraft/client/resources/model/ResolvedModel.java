// Stand-in for Minecraft 26.1: a resolved model. The stand-in reads no model JSON: each model is the plain
package net.minecraft.client.resources.model;

import java.util.*;

import net.minecraft.client.renderer.block.dispatch.BlockModelRotation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.*;
import net.minecraft.client.resources.model.sprite.TextureSlots;
import net.minecraft.resources.Identifier;
import org.joml.Vector3f;

public record ResolvedModel(Identifier id) {
    public TextureSlots getTopTextureSlots() { return new TextureSlots(Map.of("layer0", id)); }

    /**
     * Ignores baker and rotation and gives one quad with the layer0 sprite, whatever the model,
     * where Minecraft bakes its elements.
     */
    public QuadCollection bakeTopGeometry(TextureSlots slots, ModelBaker baker, BlockModelRotation rotation) {
        TextureAtlasSprite sprite = new TextureAtlasSprite(slots.getMaterial("layer0"));
        return new QuadCollection(List.of(new BakedQuad(List.of(new Vector3f(0, 0, 0.5F), new Vector3f(1, 0, 0.5F),
                new Vector3f(1, 1, 0.5F), new Vector3f(0, 1, 0.5F)), 0, sprite)));
    }
}
