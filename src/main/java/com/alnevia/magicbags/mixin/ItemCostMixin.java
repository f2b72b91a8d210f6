/*
 * Makes a wallet count as a match for an emerald trade cost, so trade slots accept it in place of
 * emeralds.
 */
package com.alnevia.magicbags.mixin;

import com.alnevia.magicbags.item.ModItems;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemCost.class)
public class ItemCostMixin {
    @Shadow @Final private Holder<Item> item;

    @Inject(
            method = "test",
            at = @At("HEAD"),
            cancellable = true
    )
    public void testWallet(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // A wallet passes only an emerald cost and fails any other, skipping the game's item and
        // component test.
        if (stack.getItem() == ModItems.WALLET.get()) {
            cir.setReturnValue(this.item.value() == Items.EMERALD);
        }
    }
}
