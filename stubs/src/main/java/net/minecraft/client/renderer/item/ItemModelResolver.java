// Stand-in for Minecraft 26.1: finds each item's baked model and lets it fill the render state.
package net.minecraft.client.renderer.item;

import java.util.*;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.dispatch.BlockModelRotation;
import net.minecraft.client.resources.model.ResolvedModel;
import net.minecraft.client.resources.model.geometry.QuadCollection;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import org.jspecify.annotations.Nullable;

public class ItemModelResolver {
    private final Map<Item, ItemModel> models;

    public ItemModelResolver(Map<Item, ItemModel> models) { this.models = new HashMap<>(models); }

    public void updateForTopItem(ItemStackRenderState state, ItemStack stack, ItemDisplayContext displayContext,
            @Nullable Level level, @Nullable ItemOwner owner, int seed) {
        state.clear();
        appendItemLayers(state, stack, displayContext, level, owner, seed);
    }

    public void appendItemLayers(ItemStackRenderState state, ItemStack stack, ItemDisplayContext displayContext,
            @Nullable Level level, @Nullable ItemOwner owner, int seed) {
        if (!stack.isEmpty()) {
            // Unlike Minecraft, which picks the model from the stack's item model component, this
            // keys by item and, for an item given no model, builds and keeps a flat one from its
            // item/ model id.
            ItemModel model = models.computeIfAbsent(stack.getItem(), ItemModelResolver::plainModel);
            model.update(state, stack, this, displayContext, level instanceof ClientLevel client ? client : null, owner, seed);
        }
    }

    private static ItemModel plainModel(Item item) {
        ResolvedModel resolved = new ResolvedModel(BuiltInRegistries.ITEM.getKey(item).withPrefix("item/"));
        QuadCollection quads = resolved.bakeTopGeometry(resolved.getTopTextureSlots(), ResolvedModel::new, BlockModelRotation.IDENTITY);
        return (state, stack, resolver, displayContext, level, owner, seed) -> {
            state.appendModelIdentityElement(resolved);
            state.newLayer().prepareQuadList().addAll(quads.getAll());
        };
    }
}
