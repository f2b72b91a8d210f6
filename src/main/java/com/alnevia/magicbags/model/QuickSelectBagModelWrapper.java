/*
 * Renders a bag item as three stacked layers: the bag's base geometry, then the item currently
 * selected in its QuickSelectBagContents component, then the front geometry drawn over it. The
 * nested Unbaked record is decoded from item model JSON by MAP_CODEC and declares both model ids
 * as dependencies. bake() then turns them into quad collections, with render properties taken from
 * the base model and the parent transform composed with the optional JSON transformation. On each
 * update(), the two own layers are filled by the same helper with the same foil, tints and
 * transform, while the middle layer comes from the normal item model resolver.
 */
package com.alnevia.magicbags.model;

import com.alnevia.magicbags.component.ModDataComponents;
import com.alnevia.magicbags.item.component.QuickSelectBagContents;
import com.mojang.math.Transformation;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.ints.IntList;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.color.item.ItemTintSources;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.dispatch.BlockModelRotation;
import net.minecraft.client.renderer.item.CuboidItemModelWrapper;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.item.ModelRenderProperties;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ResolvableModel;
import net.minecraft.client.resources.model.ResolvedModel;
import net.minecraft.client.resources.model.geometry.QuadCollection;
import net.minecraft.client.resources.model.sprite.TextureSlots;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4fc;
import org.jspecify.annotations.Nullable;

/**
 * An ItemModel that renders a quick select bag with a base model,
 * the currently selected item, then a front model.
 */
public record QuickSelectBagModelWrapper(
    QuadCollection baseQuads,
    QuadCollection frontQuads,
    List<ItemTintSource> tints,
    ModelRenderProperties properties,
    Matrix4fc transformation) implements ItemModel {

  /**
   * Fills one of this model's own layers; it is called once for the base quads and once for the
   * front quads, so both layers get the same foil, tint colours and transform.
   */
  private void updateLayerState(
      ItemStackRenderState.LayerRenderState layerState,
      ItemStackRenderState state,
      ItemStack stack,
      ItemDisplayContext displayContext,
      @Nullable ClientLevel level,
      @Nullable ItemOwner owner,
      QuadCollection quads) {
    // Foil is recorded both on the layer and in the state's identity, so an enchanted bag and a
    // plain one are not treated as looking the same.
    if (stack.hasFoil()) {
      layerState.setFoilType(ItemStackRenderState.FoilType.STANDARD);
      state.appendModelIdentityElement(ItemStackRenderState.FoilType.STANDARD);
    }
    
    // Every tint source is evaluated against this stack in list order. With two sources, the layer
    // gets two colours, at indices 0 and 1, and both colours are also added to the identity.
    int tintSize = tints.size();
    IntList tintLayers = layerState.tintLayers();
    for (int idx = 0; idx < tintSize; idx++) {
      // A missing owner yields a null entity for the tint source.
      int tintColor = tints.get(idx).calculate(stack, level, owner == null ? null : owner.asLivingEntity());
      tintLayers.add(tintColor);
      state.appendModelIdentityElement(tintColor);
    }
    
    // Extents are supplied lazily from this layer's own quads, so they are only computed if asked
    // for.
    layerState.setExtents(() -> CuboidItemModelWrapper.computeExtents(quads.getAll()));
    
    layerState.setLocalTransform(transformation);
    // Properties come from the base model only, so the front layer is displayed with the base
    // model's settings too.
    properties.applyToLayer(layerState, displayContext);
    layerState.prepareQuadList().addAll(quads.getAll());
  }

  @Override
  public void update(
      ItemStackRenderState state,
      ItemStack stack,
      ItemModelResolver resolver,
      ItemDisplayContext displayContext,
      @Nullable ClientLevel level,
      @Nullable ItemOwner owner,
      int seed) {
    // The model itself is the first identity element, so bags using different baked wrappers are
    // told apart before any tint or foil values.
    state.appendModelIdentityElement(this);
    // The base layer is created first so it is drawn beneath the selected item and the front.
    ItemStackRenderState.LayerRenderState baseLayerState = state.newLayer();
    updateLayerState(baseLayerState, state, stack, displayContext, level, owner, this.baseQuads);

    // Render the currently selected item
    if (stack.has(ModDataComponents.QUICK_SELECT_BAG_CONTENTS)) {
      // The result is checked for null even after has() succeeded, because get() is declared as
      // possibly returning null.
      final QuickSelectBagContents contents = stack.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS);
      if (contents != null) {
        final int slot = contents.currentSlot();
        // A slot outside the contents, such as -1 or any slot when size is 0, skips the selected
        // item, leaving only base and front.
        if (slot >= 0 && slot < contents.size()) {
          final ItemStack selectedItem = contents.getCurrentItem();
          // The selected item's own model appends its layers with the same context and seed,
          // between the bag's two layers.
          resolver.appendItemLayers(state, selectedItem, displayContext, level, owner, seed);
        }
      }
    }

    // The front layer is appended last, so it covers the selected item.
    ItemStackRenderState.LayerRenderState frontLayerState = state.newLayer();
    updateLayerState(frontLayerState, state, stack, displayContext, level, owner, this.frontQuads);
  }

  public record Unbaked(
      Identifier baseModel,
      Identifier frontModel,
      List<ItemTintSource> tints,
      Optional<Transformation> transformation)
      implements ItemModel.Unbaked {
    /**
     * base_model and front_model are required; tints defaults to an empty list and transformation
     * may be absent.
     */
    public static final MapCodec<QuickSelectBagModelWrapper.Unbaked> MAP_CODEC = RecordCodecBuilder.mapCodec(
        instance -> instance.group(
                Identifier.CODEC.fieldOf("base_model").forGetter(QuickSelectBagModelWrapper.Unbaked::baseModel),
                Identifier.CODEC.fieldOf("front_model").forGetter(QuickSelectBagModelWrapper.Unbaked::frontModel),
                ItemTintSources.CODEC
                    .listOf()
                    .optionalFieldOf("tints", List.of())
                    .forGetter(QuickSelectBagModelWrapper.Unbaked::tints),
                Transformation.EXTENDED_CODEC.optionalFieldOf("transformation").forGetter(QuickSelectBagModelWrapper.Unbaked::transformation))
            .apply(instance, QuickSelectBagModelWrapper.Unbaked::new));

    @Override
    public MapCodec<? extends ItemModel.Unbaked> type() {
      return MAP_CODEC;
    }

    @Override
    public ItemModel bake(ItemModel.BakingContext bakingContext, Matrix4fc parentTransform) {
      // Both ids are looked up through the baker; this relies on resolveDependencies having marked
      // them.
      ModelBaker baker = bakingContext.blockModelBaker();
      ResolvedModel baseResolvedModel = baker.getModel(baseModel);
      ResolvedModel frontResolvedModel = baker.getModel(frontModel);

      TextureSlots baseSlots = baseResolvedModel.getTopTextureSlots();
      TextureSlots frontSlots = frontResolvedModel.getTopTextureSlots();

      // Both geometries are baked with the identity rotation from their top-level texture slots.
      return new QuickSelectBagModelWrapper(
          baseResolvedModel.bakeTopGeometry(baseSlots, baker, BlockModelRotation.IDENTITY),
          frontResolvedModel.bakeTopGeometry(frontSlots, baker, BlockModelRotation.IDENTITY),
          this.tints,
          ModelRenderProperties.fromResolvedModel(baker, baseResolvedModel, baseSlots),
          Transformation.compose(parentTransform, transformation));
    }

    /**
     * Marking both ids lets the loader resolve these models before bake() asks for them.
     */
    @Override
    public void resolveDependencies(ResolvableModel.Resolver resolver) {
      resolver.markDependency(baseModel);
      resolver.markDependency(frontModel);
    }
  }
}
