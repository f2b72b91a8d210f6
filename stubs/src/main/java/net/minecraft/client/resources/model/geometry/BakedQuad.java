// Stand-in for Minecraft 26.1: one baked quad: its four corners, tint index and sprite.
package net.minecraft.client.resources.model.geometry;

import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import org.joml.Vector3fc;

public record BakedQuad(List<Vector3fc> positions, int tintIndex, TextureAtlasSprite sprite) {
}
