// Stand-in for Minecraft 26.1: the extents (corner positions) of an item model's quads.
package net.minecraft.client.renderer.item;

import java.util.List;

import net.minecraft.client.resources.model.geometry.BakedQuad;
import org.joml.Vector3fc;

public class CuboidItemModelWrapper {
    public static Vector3fc[] computeExtents(List<BakedQuad> quads) {
        return quads.stream().flatMap(quad -> quad.positions().stream()).distinct().toArray(Vector3fc[]::new);
    }
}
