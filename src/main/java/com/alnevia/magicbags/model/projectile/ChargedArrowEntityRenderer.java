/*
 * Draws charged arrow entities with the vanilla arrow renderer, swapping in one fixed texture from
 * the mod's namespace. getTextureLocation ignores the render state, so every arrow of this type
 * looks the same.
 */
package com.alnevia.magicbags.model.projectile;

import com.alnevia.magicbags.entity.arrow.ChargedArrowEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.resources.Identifier;

public class ChargedArrowEntityRenderer extends ArrowRenderer<ChargedArrowEntity, ArrowRenderState> {
    //map with arrow tiers? store here
    private final Identifier CHARGED_ARROW_LOCATION = Identifier.fromNamespaceAndPath("mauismagicbags", "textures/entity/projectiles/arrow_charged.png");

    public ChargedArrowEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected Identifier getTextureLocation(ArrowRenderState arrowRenderState) {
        return CHARGED_ARROW_LOCATION;
    }

    /**
     * A plain ArrowRenderState is enough here, because no extra per-arrow data feeds the texture
     * choice.
     */
    @Override
    public ArrowRenderState createRenderState() {
        return new ArrowRenderState();
    }
}
