/*
 * Routes picked-up arrows into a quiver before the player's inventory takes them. addResource
 * picks a quiver slot with hasRemainingSpaceForArrows and inserts a copy of the arrow stack into
 * its QuickSelectBagContents. It then writes the result back and returns the count that did not
 * fit, which cancels the game's own handling. If the stack is not an arrow, or no chosen quiver
 * has room, the game's method runs unchanged.
 */
package com.alnevia.magicbags.mixin;

import com.alnevia.magicbags.component.ModDataComponents;
import com.alnevia.magicbags.item.component.QuickSelectBagContents;
import com.alnevia.magicbags.item.quickselectbag.QuiverItem;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Inventory.class)
public abstract class InventoryMixin {
    @Shadow @Final int selected;

    @Shadow @Final NonNullList<ItemStack> items;

    @Shadow public abstract ItemStack getItem(int index);

    @Inject(
            method = "addResource(Lnet/minecraft/world/item/ItemStack;)I",
            at = @At("HEAD"),
            cancellable = true
    )
    private void addResource(ItemStack itemStack, CallbackInfoReturnable<Integer> cir) {
        if (itemStack.getItem() instanceof ArrowItem) {
            // -1 means no quiver; it stays so when neither the selected slot nor the offhand has
            // room and the scan finds nothing.
            int slot = -1;
            // Order of preference: the selected hotbar slot, then the offhand, then the first
            // inventory slot with a quiver that has room.
            if (this.hasRemainingSpaceForArrows(this.getItem(this.selected), itemStack)){
                slot = this.selected;
            }
            else if (!this.hasRemainingSpaceForArrows(this.getItem(Inventory.SLOT_OFFHAND), itemStack)){
                // Takes the first match from index 0, so earlier slots win.
                for(int i = 0; i < this.items.size(); ++i) {
                    if (this.hasRemainingSpaceForArrows(this.getItem(i), itemStack)){
                        slot = i;
                        break;
                    }
                }
            }
            else{
                slot = Inventory.SLOT_OFFHAND;
            }
            ItemStack quiver = ItemStack.EMPTY;
            if (slot != -1){
                quiver = this.getItem(slot);
            }
            // Checked again because slot -1 leaves quiver as EMPTY, which fails the QuiverItem
            // test.
            if (!quiver.isEmpty() && quiver.getItem() instanceof QuiverItem && quiver.has(ModDataComponents.QUICK_SELECT_BAG_CONTENTS)){
                QuickSelectBagContents contents = quiver.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS);
                if (contents != null){
                    QuickSelectBagContents.Mutable mutableContents = new QuickSelectBagContents.Mutable(contents);
                    // tryInsert gets a copy, so the leftover is worked out here. For example, 5
                    // arrows with 3 accepted returns 2.
                    int amountAdded = mutableContents.tryInsert(itemStack.copy());
                    quiver.set(ModDataComponents.QUICK_SELECT_BAG_CONTENTS, mutableContents.toImmutable());
                    // Sets the quiver's pop time so its slot shows the pickup animation.
                    quiver.setPopTime(5);
                    int amountRemaining = itemStack.getCount() - amountAdded;
                    cir.setReturnValue(amountRemaining);
                }
            }
        }

    }

    /**
     * True only for a quiver whose contents can fit at least one of the given arrows; an empty
     * stack fails the QuiverItem check.
     */
    private boolean hasRemainingSpaceForArrows(ItemStack quiver, ItemStack arrows) {
        if (quiver.getItem() instanceof QuiverItem && quiver.has(ModDataComponents.QUICK_SELECT_BAG_CONTENTS)){
            QuickSelectBagContents contents = quiver.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS);
            if (contents == null) return false;
            return contents.getAmountThatFits(arrows) > 0;
        }
        return false;
    }
}
