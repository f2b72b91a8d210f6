/*
 * Client-side decorator for quick-select bags: when a stack carries quick-select contents, it
 * draws the count and durability overlays of the currently selected item on top of the bag's slot.
 * Stacks without the component get no extra drawing, and neither do bags whose selected slot is
 * out of range or empty.
 */
package com.alnevia.magicbags.gui.decorator;

import com.alnevia.magicbags.component.ModDataComponents;
import com.alnevia.magicbags.item.component.QuickSelectBagContents;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.IItemDecorator;

public class QuickSelectBagDecorator implements IItemDecorator {
    
    private static final Identifier POTION_POUCH_FRONT_TEXTURE = 
            Identifier.fromNamespaceAndPath("mauismagicbags", "textures/item/potion_pouch_front.png");
    
    @Override
    public boolean render(GuiGraphicsExtractor guiGraphics, Font font, ItemStack stack, int xOffset, int yOffset){

        if (stack.has(ModDataComponents.QUICK_SELECT_BAG_CONTENTS)) {
            // Get the selected slot
            QuickSelectBagContents contents = stack.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS);
            int slot = contents.currentSlot();
            if(slot >= 0 && slot < contents.size()){ // Render nothing when no valid slot is selected
                // Get the item at the selected slot
                ItemStack selectedItem = contents.getCurrentItem();
                
                // Render the selected item's decorations
                if(selectedItem != null && !selectedItem.isEmpty()){
                    // Uses the bag's slot offsets, so the selected item's count and bar appear as
                    // if the bag itself had them.
                    guiGraphics.itemDecorations(font, selectedItem, xOffset, yOffset);
                }
            }


        }

        return false;
    }
}
