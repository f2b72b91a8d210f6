// Stand-in for Minecraft 26.1: the overlay coordinates of a model that is neither hurt nor flashing.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int NO_OVERLAY = 0xA0000;
}
