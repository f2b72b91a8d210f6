// Stand-in for Minecraft 26.1: a baked model part: its boxes, its pose and its named children.
package net.minecraft.client.model.geom;

import java.util.*;

public record ModelPart(List<Cube> cubes, PartPose pose, Map<String, ModelPart> children) {
    public record Cube(int u, int v, float x, float y, float z, float width, float height, float depth) {
    }
}
