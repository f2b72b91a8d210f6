// Stand-in for Minecraft 26.1: a lightning bolt's render state (the seed its shape comes from).
package net.minecraft.client.renderer.entity.state;

public class LightningBoltRenderState extends EntityRenderState {
    public long seed;
}
