// Stand-in for Minecraft 26.1: the camera of the frame being submitted (nothing the mod reads).
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {
}
