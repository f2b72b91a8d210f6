/*
 * Lets a wallet pay the emerald side of a trade. satisfiedBy is replaced whenever a wallet faces
 * an emerald cost, and it checks the wallet's stored weight against the price. take runs that
 * check, then removes emeralds from each wallet's WalletContents or shrinks a plain stack. Offers
 * without a wallet go through the game's own methods untouched.
 */
package com.alnevia.magicbags.mixin;

import com.alnevia.magicbags.component.ModDataComponents;
import com.alnevia.magicbags.item.ModItems;
import com.alnevia.magicbags.item.component.WalletContents;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MerchantOffer.class)
public abstract class MerchantOfferMixin {
    @Shadow protected abstract int getModifiedCostCount(ItemCost gettingItem);

    @Shadow @Final private ItemCost baseCostA;

    @Shadow @Final private Optional<ItemCost> costB;

    @Shadow public abstract boolean satisfiedBy(ItemStack playerOfferA, ItemStack playerOfferB);

    @Shadow public abstract ItemStack getCostA();

    @Shadow public abstract ItemStack getCostB();

    @Inject(
            method = "satisfiedBy",
            at = @At("HEAD"),
            cancellable = true
    )
    public void checkIfWalletSatisfiesTrade(ItemStack playerOfferA, ItemStack playerOfferB, CallbackInfoReturnable<Boolean> cir) {
        // checkA and checkB hold only when the wallet faces an emerald cost; a wallet against any
        // other item leaves the result to the game's check.
        boolean checkA = (playerOfferA.getItem() == ModItems.WALLET.get() && baseCostA.item().value() == Items.EMERALD);
        // costB is optional, so its presence is checked before get().
        boolean checkB = (!costB.isEmpty() && playerOfferB.getItem() == ModItems.WALLET.get() && costB.get().item().value() == Items.EMERALD);
        if (checkA || checkB){
            // Both sides must pass; a side without a wallet is held to the game's own rule.
            boolean satisfiesTrade = true;
            if (checkA) {
                //START CHECK LOGIC
                WalletContents walletcontents = playerOfferA.get(ModDataComponents.WALLET_CONTENTS);
                if (walletcontents == null){
                    satisfiesTrade = false;
                }
                else if (walletcontents.weight() < this.getCostA().getCount()){
                    satisfiesTrade = false;
                }
                //END CHECK LOGIC
            }
            else if (!baseCostA.test(playerOfferA) || playerOfferA.getCount() < this.getModifiedCostCount(baseCostA)) {
                satisfiesTrade = false;
            }
            if (checkB) {
                //START CHECK LOGIC
                WalletContents walletcontents = playerOfferB.get(ModDataComponents.WALLET_CONTENTS);
                if (walletcontents == null){
                    satisfiesTrade = false;
                }
                else if (walletcontents.weight() < this.getCostB().getCount()){
                    satisfiesTrade = false;
                }
                //END CHECK LOGIC
            }
            else if (costB.isEmpty() ? !playerOfferB.isEmpty() : !costB.get().test(playerOfferB) || playerOfferB.getCount() < costB.get().count()) {
                satisfiesTrade = false;
            }
            cir.setReturnValue(satisfiesTrade);
        }
    }

    @Inject(
            method = "take",
            at = @At("HEAD"),
            cancellable = true
    )
    public void takeFromWallet(ItemStack playerOfferA, ItemStack playerOfferB, CallbackInfoReturnable<Boolean> cir) {
        // Unlike the satisfiedBy hook, any wallet triggers this, whatever the cost item.
        boolean checkA = (playerOfferA.getItem() == ModItems.WALLET.get());
        boolean checkB = (playerOfferB.getItem() == ModItems.WALLET.get());
        if (checkA || checkB){
            // The call goes through the mixed-in satisfiedBy, so wallet weight is checked before
            // anything is removed.
            if (!this.satisfiedBy(playerOfferA, playerOfferB)) {
                cir.setReturnValue(false);
                return;
            } else {
                //START TAKE LOGIC
                if (checkA) {
                    WalletContents walletcontents = playerOfferA.get(ModDataComponents.WALLET_CONTENTS);
                    if (walletcontents != null) {
                        WalletContents.Mutable walletMutable = new WalletContents.Mutable(walletcontents);
                        // Removes the same count that satisfiedBy compared against, then stores
                        // the new immutable contents on the wallet stack.
                        walletMutable.remove(this.getCostA().getCount());
                        playerOfferA.set(ModDataComponents.WALLET_CONTENTS, walletMutable.toImmutable());

                    }
                }
                else {
                    playerOfferA.shrink(this.getCostA().getCount());
                }
                // An empty getCostB means there is no second price, so the B slot is left alone.
                if (!this.getCostB().isEmpty()) {
                    if (checkB) {
                        WalletContents walletcontents = playerOfferB.get(ModDataComponents.WALLET_CONTENTS);
                        if (walletcontents != null) {
                            WalletContents.Mutable walletMutable = new WalletContents.Mutable(walletcontents);
                            walletMutable.remove(this.getCostB().getCount());
                            playerOfferB.set(ModDataComponents.WALLET_CONTENTS, walletMutable.toImmutable());

                        }
                    }
                    else {
                        playerOfferB.shrink(this.getCostB().getCount());
                    }
                }
                //END TAKE LOGIC
            }
            // Reports the trade as paid and cancels the game's take, so nothing is deducted twice.
            cir.setReturnValue(true);
        }
    }
}
