/*
 * Wallet item that stores emeralds in a wallet contents data component, with inventory interaction
 * modelled on the vanilla bundle. Both click handlers copy the component into a mutable builder,
 * edit it and write the immutable result back onto the stack. Right-clicking with an empty target
 * takes one stack out, and right-clicking with emeralds puts them in. The item bar and tooltip
 * read weight and fullness from the same component, and when the item entity is destroyed its
 * contents are dropped into the world.
 */
package com.alnevia.magicbags.item;

import com.alnevia.magicbags.component.ModDataComponents;
import com.alnevia.magicbags.item.component.WalletContents;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.ARGB;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class WalletItem extends Item {
    private static final int BAR_COLOR = ARGB.colorFromFloat(1.0F, 0.4F, 1.0F, 0.4F);
    private static final int TOOLTIP_MAX_WEIGHT = 3456;
    public WalletItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean overrideStackedOnOther(ItemStack itemStack, Slot slot, ClickAction clickAction, Player player) {
        // Only a single wallet right-clicked onto a slot is handled; returning false leaves any
        // other click to normal inventory handling.
        if (itemStack.getCount() != 1 || clickAction != ClickAction.SECONDARY) {
            return false;
        } else {
            WalletContents walletcontents = itemStack.get(ModDataComponents.WALLET_CONTENTS);
            if (walletcontents == null) {
                return false;
            } else {
                ItemStack itemstack = slot.getItem();
                // Edits go to this copy; nothing changes on the wallet until the set call at the
                // end.
                WalletContents.Mutable mutableContents = new WalletContents.Mutable(walletcontents);
                if (itemstack.isEmpty()) {
                    this.playRemoveOneSound(player);
                    ItemStack stackRemoved = mutableContents.removeOne();
                    if (stackRemoved != null) {
                        // Whatever the slot cannot take goes back into the wallet, so no emeralds
                        // are lost when the slot refuses part of the stack.
                        ItemStack unplacedStack = slot.safeInsert(stackRemoved);
                        mutableContents.tryInsert(unplacedStack);
                    }
                } else if (itemstack.getItem().canFitInsideContainerItems()) {
                    // Same as bundle insertion, but restricted to emeralds
                    Item targetItem = itemstack.getItem();
                    if(targetItem == Items.EMERALD){
                        //Add money
                        int amountAdded = mutableContents.tryTransfer(slot, player);
                        if (amountAdded > 0) {
                            this.playInsertSound(player);
                        }
                    }else{
                        return false; //No other item can go in the wallet
                    }
                }
                itemStack.set(ModDataComponents.WALLET_CONTENTS, mutableContents.toImmutable());
                return true;
            }
        }
    }

    /**
     * Handles the stack on the cursor, other, being clicked onto the wallet.
     */
    @Override
    public boolean overrideOtherStackedOnMe(ItemStack itemStack, ItemStack other, Slot slot, ClickAction clickAction, Player player, SlotAccess slotAccess) {
        if (itemStack.getCount() != 1) {
            return false;
        } else if (clickAction == ClickAction.SECONDARY && slot.allowModification(player)) {
            WalletContents walletcontents = itemStack.get(ModDataComponents.WALLET_CONTENTS);
            if (walletcontents == null) {
                return false;
            } else {
                WalletContents.Mutable mutableContents = new WalletContents.Mutable(walletcontents);
                if (other.isEmpty()) {
                    ItemStack itemstack = mutableContents.removeOne();
                    if (itemstack != null) {
                        this.playRemoveOneSound(player);
                        // The removed stack goes into the slot access, which is the cursor in this
                        // handler.
                        slotAccess.set(itemstack);
                    }
                } else {
                    // Same as bundle insertion, but restricted to emeralds
                    Item targetItem = other.getItem();
                    if(targetItem == Items.EMERALD){
                        //Add money
                        int amountAdded = mutableContents.tryInsert(other);
                        if (amountAdded > 0) {
                            this.playInsertSound(player);
                        }
                    }else{
                        return false; //No other item can go in the wallet
                    }
                }

                itemStack.set(ModDataComponents.WALLET_CONTENTS, mutableContents.toImmutable());
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean isBarVisible(ItemStack itemStack) {
        WalletContents walletcontents = itemStack.getOrDefault(ModDataComponents.WALLET_CONTENTS, WalletContents.EMPTY);
        // An empty wallet, or a stack without the component, shows no bar.
        return walletcontents.weight() > 0;
    }

    @Override
    public int getBarWidth(ItemStack itemStack) {
        WalletContents walletcontents = itemStack.getOrDefault(ModDataComponents.WALLET_CONTENTS, WalletContents.EMPTY);
        // Maps fullness onto the 13-pixel bar: a half-full wallet gives 13 × 0.5 = 6.5, which
        // rounds to 7.
        return Math.round(13.0F * walletcontents.getFullness());
    }

    @Override
    public int getBarColor(ItemStack itemStack) {
        return BAR_COLOR;
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext tooltipContext, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag tooltipFlag) {
        WalletContents walletcontents = itemStack.get(ModDataComponents.WALLET_CONTENTS);
        if (walletcontents != null) {
            int weight = walletcontents.weight();
            tooltipAdder.accept(Component.translatable("item.mauismagicbags.wallet.fullness", weight).withStyle(ChatFormatting.GRAY));
            // This is an exact comparison, so the full line appears only when getFullness returns
            // exactly 1.0.
            if (walletcontents.getFullness() == 1.0F) {
                tooltipAdder.accept(Component.translatable("item.mauismagicbags.wallet.full").withStyle(ChatFormatting.GOLD));
            }
        }

    }

    @Override
    public void onDestroyed(ItemEntity itemEntity) {
        WalletContents walletcontents = itemEntity.getItem().get(ModDataComponents.WALLET_CONTENTS);
        if (walletcontents != null) {
            // The stack is emptied before its former contents are dropped as item entities at the
            // destroyed entity's position.
            itemEntity.getItem().set(ModDataComponents.WALLET_CONTENTS, WalletContents.EMPTY);
            ItemUtils.onContainerDestroyed(itemEntity, walletcontents.itemCopyStream());
        }
    }

    private void playRemoveOneSound(Entity entity) {
        // Volume is 0.8 and pitch is randomised between 0.8 and 1.2; playInsertSound below uses
        // the same ranges.
        entity.playSound(SoundEvents.BUNDLE_REMOVE_ONE, 0.8F, 0.8F + entity.level().getRandom().nextFloat() * 0.4F);
    }

    private void playInsertSound(Entity entity) {
        entity.playSound(SoundEvents.BUNDLE_INSERT, 0.8F, 0.8F + entity.level().getRandom().nextFloat() * 0.4F);
    }
}
