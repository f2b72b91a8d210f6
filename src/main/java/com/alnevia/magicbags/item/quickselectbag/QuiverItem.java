/*
 * Holds arrows in a quick-select bag and describes the selected one: tipped arrows list their
 * potion effects, other arrows show only their name.
 */
package com.alnevia.magicbags.item.quickselectbag;

import com.alnevia.magicbags.MauisMagicBagsUtils;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TippedArrowItem;

public class QuiverItem extends QuickSelectBagItem {

    public QuiverItem(Properties properties) {
        super(properties);
    }

    @Override
    public List<Component> getLabels(ItemStack stack) {
        List<Component> rv;
        // Tipped arrows yield their potion effect lines; any other item yields a one-element list
        // holding its name.
        if (stack.getItem() instanceof TippedArrowItem) {
            rv = MauisMagicBagsUtils.getPotionEffects(stack);
        } else {
            rv = List.of(stack.getItem().getName(stack));
        }
        return rv;
    }

    @Override
    protected void buildTooltip(Consumer<Component> builder, ItemStack selectedItem) {
        // Tipped arrows are named after their potion and followed by blue effect lines; other
        // arrows show only their item name.
        boolean isTipped = selectedItem.getItem() instanceof TippedArrowItem;
        Component arrow_name = selectedItem.getItemName();
        if (isTipped) {
            arrow_name = MauisMagicBagsUtils.getPotionName(selectedItem);
        }
        builder.accept(arrow_name);
        if (isTipped) {
            List<Component> arrowEffects = MauisMagicBagsUtils.getPotionEffects(selectedItem);
            for (Component effect : arrowEffects) {
                builder.accept(effect.copy().withStyle(ChatFormatting.BLUE));
            }
        }
    }

    @Override
    protected boolean isValidItemType(ItemStack stack) {
        // Accepts ArrowItem and its subclasses, which include tipped arrows.
        return stack.getItem() instanceof ArrowItem;
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("item.mauismagicbags.quiver");
    }
}
