// Stand-in for Minecraft 26.1: a menu of slots with a carried (cursor) stack, clicks and shift-click moves.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    private ItemStack carried = ItemStack.EMPTY;

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public ItemStack getCarried() { return carried; }

    public void setCarried(ItemStack stack) { this.carried = stack; }

    public void clicked(int slotId, ClickAction action, Player player) {
        Slot slot = slots.get(slotId);
        ItemStack inSlot = slot.getItem();
        SlotAccess cursor = new SlotAccess() {
            @Override
            public ItemStack get() { return getCarried(); }

            @Override
            public boolean set(ItemStack stack) {
                setCarried(stack);
                return true;
            }
        };
        if (carried.getItem().overrideStackedOnOther(carried, slot, action, player)
                || inSlot.getItem().overrideOtherStackedOnMe(inSlot, carried, slot, action, player, cursor)) { return; }
        // Unlike Minecraft, once the item hooks decline the click, this stub swaps the whole
        // carried stack with the slot's stack. It does no merging, no right-click splitting, and
        // no mayPlace or mayPickup checks.
        slot.set(carried);
        setCarried(inSlot);
    }

    protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean anythingChanged = false;
        int i = reverseDirection ? endIndex - 1 : startIndex;
        if (stack.isStackable()) {
            while (!stack.isEmpty() && (reverseDirection ? i >= startIndex : i < endIndex)) {
                Slot slot = slots.get(i);
                ItemStack target = slot.getItem();
                if (!target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)) {
                    int max = slot.getMaxStackSize(target);
                    int moved = Math.min(stack.getCount(), max - target.getCount());
                    if (moved > 0) {
                        stack.shrink(moved);
                        target.grow(moved);
                        slot.setChanged();
                        anythingChanged = true;
                    }
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        i = reverseDirection ? endIndex - 1 : startIndex;
        while (!stack.isEmpty() && (reverseDirection ? i >= startIndex : i < endIndex)) {
            Slot slot = slots.get(i);
            if (!slot.hasItem() && slot.mayPlace(stack)) {
                slot.set(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
                anythingChanged = true;
            }
            i += reverseDirection ? -1 : 1;
        }
        return anythingChanged;
    }
}
