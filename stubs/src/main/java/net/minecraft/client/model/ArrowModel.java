// Stand-in for Minecraft 26.1: the vanilla arrow model (one plane along the shaft is enough here).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;

public class ArrowModel extends EntityModel<ArrowRenderState> {
    public ArrowModel(ModelPart root) { super(root); }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.getRoot().addOrReplaceChild("shaft", CubeListBuilder.create().addBox(-8.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 32, 32);
    }
}
