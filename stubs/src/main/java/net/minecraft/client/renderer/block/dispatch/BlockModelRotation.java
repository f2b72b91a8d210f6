// Stand-in for Minecraft 26.1: the rotation a model's geometry is baked with.
package net.minecraft.client.renderer.block.dispatch;

public enum BlockModelRotation {
    IDENTITY
}
