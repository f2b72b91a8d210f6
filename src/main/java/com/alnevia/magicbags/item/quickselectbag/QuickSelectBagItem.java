/*
 * Base class for bag items that hold a list of stacks with one selected slot, stored in the
 * QUICK_SELECT_BAG_CONTENTS data component. Each operation reads that component, edits a
 * QuickSelectBagContents.Mutable copy, and sets the toImmutable result back, so the stack changes
 * only at that final set. Right-clicks in inventory screens put items in or take them out,
 * cycleItem moves the selection, the tooltip describes the selected stack, and a destroyed bag
 * spills what it holds. Subclasses decide which items are allowed, how the selected item is
 * described, and which labels it shows.
 */
package com.alnevia.magicbags.item.quickselectbag;

import com.alnevia.magicbags.component.ModDataComponents;
import com.alnevia.magicbags.item.component.QuickSelectBagContents;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

import org.jetbrains.annotations.Nullable;

public abstract class QuickSelectBagItem extends Item implements MenuProvider {
    public QuickSelectBagItem(Properties properties) {
        super(properties);
    }

    /**
     * Moves the selection by amount and returns true; a stack whose count is not 1, or one without
     * contents, is refused with false and left unchanged.
     */
    public boolean cycleItem(ItemStack stack, int amount) {
        if (stack.getCount() != 1) {
            return false;
        } else if (!stack.has(ModDataComponents.QUICK_SELECT_BAG_CONTENTS)) {
            return false;
        }
        QuickSelectBagContents contents = stack.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS);
        QuickSelectBagContents.Mutable mutableContents = new QuickSelectBagContents.Mutable(contents);
        mutableContents.incrementCurrentSlot(amount);
        stack.set(ModDataComponents.QUICK_SELECT_BAG_CONTENTS, mutableContents.toImmutable());
        return true;
    }

    @Override
    public boolean overrideStackedOnOther(ItemStack stack, Slot slot, ClickAction action, Player player) {
        // Runs when this bag is on the cursor and right-clicked onto a slot; true reports the
        // click as handled, false leaves it to default handling.
        if (stack.getCount() == 1 && action == ClickAction.SECONDARY) {
            if (!stack.has(ModDataComponents.QUICK_SELECT_BAG_CONTENTS)) {
                return false;
            }
            QuickSelectBagContents contents = stack.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS);
            QuickSelectBagContents.Mutable mutableContents = new QuickSelectBagContents.Mutable(contents);
            ItemStack otherStack = slot.getItem();
            if (otherStack.isEmpty()) {
                ItemStack stackRemoved = mutableContents.removeOne();
                if (stackRemoved != null && !stackRemoved.isEmpty()) {
                    playRemoveOneSound(player);
                    // safeInsert returns what the slot did not accept, and that remainder goes
                    // back into the bag so no items are lost.
                    ItemStack unplacedStack = slot.safeInsert(stackRemoved);
                    mutableContents.tryInsert(unplacedStack);
                }
            } else {
                // Items that cannot go inside container items, or that fail the subclass filter,
                // are refused before anything changes.
                if (!otherStack.getItem().canFitInsideContainerItems() || !isValidItemType(otherStack)) {
                    return false;
                } else {
                    // tryTransfer pulls from the clicked slot and reports how many were added; the
                    // sound plays only when that count is above zero.
                    int amountAdded = mutableContents.tryTransfer(slot, player);
                    if (amountAdded > 0) {
                        playInsertSound(player);
                    }
                }
            }
            // Saved even when nothing moved, which simply rewrites the same contents.
            stack.set(ModDataComponents.QUICK_SELECT_BAG_CONTENTS, mutableContents.toImmutable());
            return true;
        }
        return false;
    }

    @Override
    public boolean overrideOtherStackedOnMe(ItemStack stack, ItemStack other, Slot slot, ClickAction action, Player player,
            SlotAccess access) {
        // Runs when this bag sits in a slot and the cursor stack is right-clicked onto it; the
        // slot must also let the player modify it.
        if (stack.getCount() == 1 && action == ClickAction.SECONDARY && slot.allowModification(player)) {
            if (!stack.has(ModDataComponents.QUICK_SELECT_BAG_CONTENTS)) {
                return false;
            }
            QuickSelectBagContents contents = stack.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS);
            QuickSelectBagContents.Mutable mutableContents = new QuickSelectBagContents.Mutable(contents);
            if (other.isEmpty()) {
                ItemStack removedStack = mutableContents.removeOne();
                if (removedStack != null && !removedStack.isEmpty()) {
                    playRemoveOneSound(player);
                    // The removed stack becomes the cursor stack through the slot access.
                    access.set(removedStack);
                }
            } else {
                if (!other.getItem().canFitInsideContainerItems() || !isValidItemType(other)) {
                    return false;
                } else {
                    int amountAdded = mutableContents.tryInsert(other);
                    if (amountAdded > 0) {
                        playInsertSound(player);
                    }
                }
            }
            stack.set(ModDataComponents.QUICK_SELECT_BAG_CONTENTS, mutableContents.toImmutable());
            return true;
        }
        return false;
    }

    protected abstract void buildTooltip(Consumer<Component> builder, ItemStack selectedItem);

    @Override
     public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> builder, TooltipFlag flag) {
        if (!stack.has(ModDataComponents.QUICK_SELECT_BAG_CONTENTS)) {
            return;
        }
        QuickSelectBagContents contents = stack.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS);
        int slot = contents.currentSlot();
        // An out-of-range selection shows a single gray empty line instead of calling
        // buildTooltip.
        if (slot < 0 || slot >= contents.size()) {
            builder.accept(Component.translatable("item.mauismagicbags.empty").withStyle(ChatFormatting.GRAY));
            return;
        }
        ItemStack selectedItem = contents.getCurrentItem();
        buildTooltip(builder, selectedItem);

    }

    @Override
    public void onDestroyed(ItemEntity itemEntity) {
        ItemStack stack = itemEntity.getItem();
        if (stack.has(ModDataComponents.QUICK_SELECT_BAG_CONTENTS)) {
            QuickSelectBagContents contents = stack.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS);
            // Before spilling, the dropped entity's bag is replaced with an empty one of the same
            // slot count and stack-size multiplier, so the old items, still held in contents, end
            // up only as loose drops.
            itemEntity.getItem().set(ModDataComponents.QUICK_SELECT_BAG_CONTENTS, QuickSelectBagContents.EMPTY(contents.numSlots(), contents.stackSizeMultiplier()));
            ItemUtils.onContainerDestroyed(itemEntity, contents.itemStackStream());
        }
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        return null;
    }

    private void playRemoveOneSound(Entity entity) {
        // Plays at volume 0.8 with a random pitch from 0.8 up to just under 1.2, since nextFloat
        // returns a value below 1.
        entity.playSound(SoundEvents.BUNDLE_REMOVE_ONE, 0.8f, 0.8f + entity.level().getRandom().nextFloat() * 0.4f);
    }

    private void playInsertSound(Entity entity) {
        entity.playSound(SoundEvents.BUNDLE_INSERT, 0.8f, 0.8f + entity.level().getRandom().nextFloat() * 0.4f);
    }

    protected abstract boolean isValidItemType(ItemStack stack);

    public abstract List<Component> getLabels(ItemStack stack);

}
