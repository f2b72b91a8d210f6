// Stand-in for Minecraft 26.1: takes vertices (position through the pose, then colour); records them instead of drawing.
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.*;

public class VertexConsumer {
    public final List<float[]> vertices = new ArrayList<>();

    public VertexConsumer addVertex(Matrix4fc pose, float x, float y, float z) {
        Vector3f posed = pose.transformPosition(x, y, z, new Vector3f());
        vertices.add(new float[] {posed.x, posed.y, posed.z, 1, 1, 1, 1});
        return this;
    }

    public VertexConsumer setColor(float red, float green, float blue, float alpha) {
        float[] last = vertices.getLast();
        last[3] = red;
        last[4] = green;
        last[5] = blue;
        last[6] = alpha;
        return this;
    }
}
