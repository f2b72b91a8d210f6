package com.alnevia.magicbags.model.projectile;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.resources.Identifier;

/**
 * A plain arrow: two crossed planes along the shaft and a square at the back, laid out on a 32x32
 * texture like the vanilla arrow texture.
 */
public class HomingArrowModel extends EntityModel<ArrowRenderState> {
    /**
     * Layer "mauismagicbags:homing_arrow" with part "main"; the renderer bakes from this key.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("mauismagicbags", "homing_arrow"), "main");

    /**
     * The root holds three children, cross_1, cross_2 and back, which EntityRenderersTest counts.
     */
    public HomingArrowModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The shaft runs along x, 16 pixels long; the planes are turned 45 degrees either way so the
        // arrow looks the same from every side.
        root.addOrReplaceChild("cross_1", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-8.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, (float) Math.PI / 4, 0.0F, 0.0F));
        // Same UV offset as cross_1, so both planes show the same 16 by 5 strip at the top of the
        // texture.
        root.addOrReplaceChild("cross_2", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-8.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -(float) Math.PI / 4, 0.0F, 0.0F));
        // The square sits at x -6, two pixels in from the shaft's end at -8, 5 by 5 across y and
        // z.
        root.addOrReplaceChild("back", CubeListBuilder.create().texOffs(0, 5)
                .addBox(-6.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F), PartPose.ZERO);
        // UVs are read against a 32 by 32 texture, so the PNG must keep those proportions.
        return LayerDefinition.create(mesh, 32, 32);
    }
}
