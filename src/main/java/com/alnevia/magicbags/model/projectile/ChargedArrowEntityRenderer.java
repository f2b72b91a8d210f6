package com.alnevia.magicbags.model.projectile;

import com.alnevia.magicbags.entity.arrow.ChargedArrowEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.resources.Identifier;

/**
 * Every arrow of this type draws the same texture; the render state is never consulted.
 */
public class ChargedArrowEntityRenderer extends ArrowRenderer<ChargedArrowEntity, ArrowRenderState> {
    //map with arrow tiers? store here
    private final Identifier FIRE_CHARGE_ARROW_LOCATION = Identifier.fromNamespaceAndPath("mauismagicbags", "textures/entity/projectiles/arrow_charged.png");

    public ChargedArrowEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected Identifier getTextureLocation(ArrowRenderState arrowRenderState) {
        // Same path for every arrow; the field name is shared with the other arrow renderers but
        // points at the charged texture.
        return FIRE_CHARGE_ARROW_LOCATION;
    }

    @Override
    public ArrowRenderState createRenderState() {
        return new ArrowRenderState();
    }
}
