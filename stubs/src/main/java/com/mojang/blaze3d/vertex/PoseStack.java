// Stand-in for Minecraft 26.1: a stack of 4x4 pose matrices.
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.*;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Pose(new Matrix4f())); }

    public void pushPose() { poses.push(new Pose(new Matrix4f(last().pose()))); }

    public void popPose() { poses.pop(); }

    public Pose last() { return poses.peek(); }

    public void mulPose(Quaternionfc rotation) { last().pose().rotate(rotation); }

    /**
     * Unlike Minecraft's Pose, this holds no normal matrix.
     */
    public record Pose(Matrix4f pose) {
    }
}
