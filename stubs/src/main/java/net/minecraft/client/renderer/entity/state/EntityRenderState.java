// Stand-in for Minecraft 26.1: what an entity renderer copied from its entity for one frame.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public double x;
    public double y;
    public double z;
    public int lightCoords = 0xF000F0;
    public int outlineColor;
}
