/*
 * Registers the mod's client-side rendering hooks on the mod event bus: the homing arrow's model
 * layer, the item model type for the quick select bag, renderers for five entity types, and the
 * sprite-set provider for the stunned particle. Each handler is static and is called by the event
 * bus when its event fires during client setup. The handlers share no state and do not depend on
 * each other, apart from the bag model type, which must be registered here before item model JSON
 * naming it can be decoded.
 */
package com.alnevia.magicbags.model;

import com.alnevia.magicbags.entity.ModEntities;
import com.alnevia.magicbags.model.particle.ModParticleTypes;
import com.alnevia.magicbags.model.particle.provider.StunnedParticleProvider;
import com.alnevia.magicbags.model.projectile.ChargedArrowEntityRenderer;
import com.alnevia.magicbags.model.projectile.CopperArrowEntityRenderer;
import com.alnevia.magicbags.model.projectile.FireChargeArrowEntityRenderer;
import com.alnevia.magicbags.model.projectile.HomingArrowEntityRenderer;
import com.alnevia.magicbags.model.projectile.HomingArrowModel;

import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterItemModelsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

/**
 * Restricting the subscriber to the client side keeps these handlers, which refer to client-only
 * renderer classes, from being loaded on a dedicated server.
 */
@EventBusSubscriber(modid = "mauismagicbags", value = Dist.CLIENT)
public class ModClientModels {
  @SubscribeEvent
  public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
    // The method reference is passed as a supplier, so the event builds the layer definition later
    // rather than here.
    event.registerLayerDefinition(HomingArrowModel.LAYER_LOCATION, HomingArrowModel::createBodyLayer);
  }

  @SubscribeEvent
  public static void registerItemModels(RegisterItemModelsEvent event) {
    // Item model JSON that names this id as its type is decoded with the bag's codec, which reads
    // base_model, front_model and the optional tints and transformation.
    event.register(
        Identifier.fromNamespaceAndPath("mauismagicbags", "quick_select_bag_model"),
        QuickSelectBagModelWrapper.Unbaked.MAP_CODEC);
  }

  @SubscribeEvent
  public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
    // Each call pairs a registered entity type, read from its holder with get(), with a renderer
    // constructor that acts as the provider taking the renderer context.
    event.registerEntityRenderer(ModEntities.FIRE_CHARGE_ARROW_ENTITY.get(), FireChargeArrowEntityRenderer::new);
    event.registerEntityRenderer(ModEntities.COPPER_ARROW_ENTITY.get(), CopperArrowEntityRenderer::new);
    event.registerEntityRenderer(ModEntities.CHARGED_ARROW_ENTITY.get(), ChargedArrowEntityRenderer::new);
    // This bolt entity gets the seeded, multi-layer bolt renderer rather than a stock one.
    event.registerEntityRenderer(ModEntities.MOD_LIGHTNING_BOLT.get(), ModLightningBoltRenderer::new);
    event.registerEntityRenderer(ModEntities.HOMING_ARROW_ENTITY.get(), HomingArrowEntityRenderer::new);
  }

  /**
   * Sprite-set providers receive the particle's sprites from its particle JSON.
   */
  @SubscribeEvent
  public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
    // Register sprite-set particle providers
    event.registerSpriteSet(ModParticleTypes.STUNNED_PARTICLE.get(), StunnedParticleProvider::new);
  }

}
