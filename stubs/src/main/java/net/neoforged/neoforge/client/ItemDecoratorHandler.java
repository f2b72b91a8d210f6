// Stand-in for NeoForge: the registered item decorators, called when a stack's decorations are drawn.
package net.neoforged.neoforge.client;

import java.util.*;

import net.minecraft.client.gui.*;
import net.minecraft.world.item.*;

public class ItemDecoratorHandler {
    public static final Map<Item, List<IItemDecorator>> DECORATORS = new HashMap<>();

    public static void render(GuiGraphicsExtractor guiGraphics, Font font, ItemStack stack, int xOffset, int yOffset) {
        for (IItemDecorator decorator : DECORATORS.getOrDefault(stack.getItem(), List.of())) {
            decorator.render(guiGraphics, font, stack, xOffset, yOffset);
        }
    }
}
