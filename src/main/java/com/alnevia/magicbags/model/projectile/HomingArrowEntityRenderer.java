/*
 * Renders the homing arrow on the client. The constructor bakes the model parts once. On each
 * call, submit turns the pose stack to the arrow's yaw and pitch, queues the model with the
 * texture from getTextureLocation, and then restores the stack. createRenderState returns the
 * plain arrow render state, which the base renderer fills in.
 */
package com.alnevia.magicbags.model.projectile;

import com.alnevia.magicbags.entity.arrow.HomingArrowEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

/**
 * Draws the homing arrow with its own model, baked from HomingArrowModel.LAYER_LOCATION, instead of
 * the vanilla arrow model.
 */
public class HomingArrowEntityRenderer extends ArrowRenderer<HomingArrowEntity, ArrowRenderState> {
    /**
     * Every homing arrow uses this one texture under the mod's namespace, whatever its state.
     */
    private final Identifier HOMING_ARROW_LOCATION = Identifier.fromNamespaceAndPath("mauismagicbags", "textures/entity/projectiles/arrow_homing.png");
    private final HomingArrowModel model;

    public HomingArrowEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Bakes the parts defined under LAYER_LOCATION into the model, which the renderer keeps
        // and reuses every frame.
        this.model = new HomingArrowModel(context.bakeLayer(HomingArrowModel.LAYER_LOCATION));
    }

    @Override
    public void submit(ArrowRenderState state, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState camera) {
        // The push and the matching pop keep these rotations from carrying over to anything drawn
        // later with the same stack.
        poseStack.pushPose();
        // Turned like the other arrows so the model faces its flight.
        poseStack.mulPose(Axis.YP.rotationDegrees(state.yRot - 90.0F));
        // The pitch turns the x-aligned shaft about z, inside the heading that the yaw has already
        // set; an xRot of 0 keeps it level.
        poseStack.mulPose(Axis.ZP.rotationDegrees(state.xRot));
        // The model is queued on the collector, not drawn here; light and outline colour come from
        // the render state, and no hurt overlay is used.
        submitNodeCollector.submitModel(this.model, state, poseStack, this.model.renderType(getTextureLocation(state)),
                state.lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor, null);
        poseStack.popPose();
    }

    @Override
    protected Identifier getTextureLocation(ArrowRenderState arrowRenderState) {
        return HOMING_ARROW_LOCATION;
    }

    @Override
    public ArrowRenderState createRenderState() {
        return new ArrowRenderState();
    }
}
