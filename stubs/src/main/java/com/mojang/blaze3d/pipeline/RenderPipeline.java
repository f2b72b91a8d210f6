// Stand-in for Minecraft 26.1: a named render pipeline, recorded with what is drawn through it.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {
}
