/*
 * Builds the quiver's item model from the JSON in the mod's assets and resolves it for a quiver
 * holding a homing arrow and then 12 arrows. It then checks the three layers drawn in the GUI and
 * the count text that the item decorations draw. The filled quiver comes from the bag helper in
 * QuickSelectBagJobsTest.
 */
package com.alnevia.magicbags.client;

import static com.alnevia.magicbags.item.QuickSelectBagJobsTest.bag;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alnevia.magicbags.item.ModItems;
import com.alnevia.magicbags.model.QuickSelectBagModelWrapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemModels;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.resources.model.ResolvedModel;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

/** J15: the bag's item model layers base, the selected item, front; its decorator draws the selected stack's count. */
class BagIconTest extends ClientTestBase {
    @Test
    void bagIconShowsTheSelectedItem() throws Exception {
        JsonObject json;
        // try-with-resources closes the resource stream; only the inner "model" object of the JSON
        // is kept.
        try (var in = new InputStreamReader(getClass().getResourceAsStream("/assets/mauismagicbags/items/quiver.json"))) {
            json = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("model");
        }
        // The host decodes the item model with the codec registered for its type (the stand-in's codecs decode nothing).
        assertEquals(QuickSelectBagModelWrapper.Unbaked.MAP_CODEC, ItemModels.TYPES.get(Identifier.parse(json.get("type").getAsString())));
        // Builds the unbaked model directly from the JSON's base_model and front_model ids, with
        // the last two arguments left empty, and bakes it with an identity matrix.
        ItemModel model = new QuickSelectBagModelWrapper.Unbaked(Identifier.parse(json.get("base_model").getAsString()),
                Identifier.parse(json.get("front_model").getAsString()), List.of(), Optional.empty())
                .bake(new ItemModel.BakingContext(ResolvedModel::new), new Matrix4f());

        // The last stack put in is the selected one.
        ItemStack quiver = bag(ModItems.QUIVER.get(), new ItemStack(ModItems.HOMING_ARROW.get(), 1), new ItemStack(Items.ARROW, 12));
        // The resolver knows only the quiver's model.
        ItemModelResolver resolver = new ItemModelResolver(Map.of(ModItems.QUIVER.get(), model));
        ItemStackRenderState state = new ItemStackRenderState();
        // Resolves in the GUI context with no level or owner and a seed of 0.
        resolver.updateForTopItem(state, quiver, ItemDisplayContext.GUI, null, null, 0);
        // Each layer is named by the sprite of its first quad, giving base, then the selected
        // item, then front. The plain arrow was put in last, so it shows and the homing arrow does
        // not.
        assertEquals(List.of("mauismagicbags:item/quiver", "minecraft:item/arrow", "mauismagicbags:item/quiver_front"),
                state.layers.stream().map(l -> l.quads.getFirst().sprite().name().toString()).toList());

        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        graphics.itemDecorations(MC.font, quiver, 0, 0);
        // Only the selected stack's count of 12 is drawn, not the quiver's own count of one and
        // not the 13 items inside.
        assertEquals(List.of("12"), graphics.drawn.stream().map(d -> (String) d.subject()).toList());
    }
}
