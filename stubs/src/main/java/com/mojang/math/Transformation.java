// Stand-in for Minecraft 26.1: an affine transformation of a model, and composing it onto a parent matrix.
package com.mojang.math;

import com.mojang.serialization.Codec;

import java.util.Optional;

import org.joml.*;

public record Transformation(Matrix4fc matrix) {
    public static final Codec<Transformation> EXTENDED_CODEC = Codec.named("transformation");

    public static Matrix4fc compose(Matrix4fc parent, Optional<Transformation> transformation) {
        return transformation.isEmpty() ? parent : new Matrix4f(parent).mul(transformation.get().matrix());
    }
}
