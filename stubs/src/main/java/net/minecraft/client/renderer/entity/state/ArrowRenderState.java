// Stand-in for Minecraft 26.1: an arrow's render state (its heading).
package net.minecraft.client.renderer.entity.state;

public class ArrowRenderState extends EntityRenderState {
    public float xRot;
    public float yRot;
}
