// Stand-in for NeoForge: draws extra decorations over an item stack in a GUI.
package net.neoforged.neoforge.client;

import net.minecraft.client.gui.*;
import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface IItemDecorator {
    boolean render(GuiGraphicsExtractor guiGraphics, Font font, ItemStack stack, int xOffset, int yOffset);
}
