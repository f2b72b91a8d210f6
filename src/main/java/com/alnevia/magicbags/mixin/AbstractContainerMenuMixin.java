/*
 * Lets shift-click transfers put emeralds into a wallet already in the target slot range, before
 * the game's own stacking runs. The hook fires where moveItemStackTo first checks isStackable. It
 * walks the same index range and direction as the game's loop and writes new WalletContents back
 * onto each wallet it fills. Setting the method's anythingChanged local marks the move as done,
 * and any emeralds left over go on through the game's normal placement.
 */
package com.alnevia.magicbags.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalBooleanRef;
import com.alnevia.magicbags.component.ModDataComponents;
import com.alnevia.magicbags.item.ModItems;
import com.alnevia.magicbags.item.component.WalletContents;

import net.minecraft.core.NonNullList;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractContainerMenu.class)
public abstract class AbstractContainerMenuMixin {
    @Shadow @Final public NonNullList<Slot> slots;

    /**
     * The hook never cancels, so the original method still runs and sees only the emeralds the
     * wallets did not take.
     */
    @Inject(
            method = "moveItemStackTo(Lnet/minecraft/world/item/ItemStack;IIZ)Z",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/item/ItemStack;isStackable()Z"
            ),
            cancellable = false
    )
    public void moveItemStackToWallet(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection, CallbackInfoReturnable<Boolean> cir, @Local(name = "anythingChanged") LocalBooleanRef flagRef) {
        if (stack.getItem() == Items.EMERALD) {
            // Counts down from endIndex - 1 when reverseDirection is set, or up from startIndex
            // otherwise, and stops early once the stack is empty.
            for(int i = reverseDirection ? endIndex - 1 : startIndex; !stack.isEmpty() && (reverseDirection ? i >= startIndex : i < endIndex); i += reverseDirection ? -1 : 1) {
                Slot slot = this.slots.get(i);
                ItemStack slotstack = slot.getItem();
                if (!slotstack.isEmpty() && slotstack.getItem() == ModItems.WALLET.get()) {
                    WalletContents walletcontents = slotstack.get(ModDataComponents.WALLET_CONTENTS);
                    if (walletcontents != null) {
                        // Weight and maxWeight are compared with the raw emerald count. For
                        // example, weight 50, max 64 and 10 emeralds gives 60, so all ten go in.
                        int total = walletcontents.weight() + stack.getCount();
                        int max = walletcontents.maxWeight();
                        if (total <= max) {
                            WalletContents.Mutable walletMutable = new WalletContents.Mutable(walletcontents);
                            walletMutable.tryInsert(stack.copy());
                            slotstack.set(ModDataComponents.WALLET_CONTENTS, walletMutable.toImmutable());
                            // Zeroing the held stack ends the loop and leaves nothing for the
                            // game's stacking pass.
                            stack.setCount(0);
                            slot.setChanged();
                            flagRef.set(true);
                        }
                        else if (walletcontents.weight() < max) {
                            // only move as many emeralds as the wallet still has room for
                            int willAdd = max - walletcontents.weight();
                            // With weight 60, max 64 and 10 emeralds, willAdd is 4. The stack
                            // drops to 6, a copy of 4 goes into the wallet, and the remaining 6
                            // can go to later wallets.
                            stack.shrink(willAdd);
                            WalletContents.Mutable walletMutable = new WalletContents.Mutable(walletcontents);
                            walletMutable.tryInsert(stack.copyWithCount(willAdd));
                            slotstack.set(ModDataComponents.WALLET_CONTENTS, walletMutable.toImmutable());
                            slot.setChanged();
                            flagRef.set(true);
                        }
                    }
                }
            }
        }
    }
}
