// Stand-in for Minecraft 26.1: collects what renderers submit for the frame; records it instead of drawing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;

import java.util.*;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.rendertype.RenderType;
import org.joml.Matrix4f;
import org.jspecify.annotations.Nullable;

public class SubmitNodeCollector {
    public record Submitted(RenderType renderType, Matrix4f pose, @Nullable Model<?> model, @Nullable VertexConsumer geometry) {
    }

    public final List<Submitted> submitted = new ArrayList<>();

    public void submitCustomGeometry(PoseStack poseStack, RenderType renderType, CustomGeometryRenderer renderer) {
        PoseStack.Pose pose = new PoseStack.Pose(new Matrix4f(poseStack.last().pose()));
        VertexConsumer buffer = new VertexConsumer();
        renderer.render(pose, buffer);
        submitted.add(new Submitted(renderType, pose.pose(), null, buffer));
    }

    /**
     * Light, overlay, outline colour and crumbling overlay are ignored here; only the render type,
     * a pose copy and the model are kept.
     */
    public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType, int lightCoords,
            int overlayCoords, int outlineColor, @Nullable Object crumblingOverlay) {
        model.setupAnim(state);
        submitted.add(new Submitted(renderType, new Matrix4f(poseStack.last().pose()), model, null));
    }

    @FunctionalInterface
    public interface CustomGeometryRenderer {
        void render(PoseStack.Pose pose, VertexConsumer buffer);
    }
}
