// Stand-in for NeoForge: the registered item decorators, called when a stack's decorations are drawn.
package net.neoforged.neoforge.client;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemDecoratorHandler {
    public static final Map<Item, List<IItemDecorator>> DECORATORS = new HashMap<>();

    public static void render(GuiGraphicsExtractor guiGraphics, Font font, ItemStack stack, int xOffset, int yOffset) {
        for (IItemDecorator decorator : DECORATORS.getOrDefault(stack.getItem(), List.of())) {
            decorator.render(guiGraphics, font, stack, xOffset, yOffset);
        }
    }
}
