// Stand-in for Minecraft 26.1: a baked model part: its boxes, its pose and its named children.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;

public record ModelPart(List<Cube> cubes, PartPose pose, Map<String, ModelPart> children) {
    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new java.util.NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /** A box at x, y, z of the given size, its texture at u, v. */
    public record Cube(int u, int v, float x, float y, float z, float width, float height, float depth) {
    }
}
