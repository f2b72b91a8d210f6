// Stand-in for Minecraft 26.1: a player's 36 slots, 4 armour slots and the offhand (slot 40).
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public static final int SLOT_OFFHAND = 40;
    private static final int SELECTION_SIZE = 9;

    final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
    private final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    private final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    public int getSelectedSlot() { return selected; }

    public void setSelectedSlot(int slot) { this.selected = slot; }

    public ItemStack getSelectedItem() { return items.get(selected); }

    @Override
    public int getContainerSize() { return SLOT_OFFHAND + 1; }

    @Override
    public ItemStack getItem(int slot) {
        if (slot < INVENTORY_SIZE) { return items.get(slot); }
        // Slots above 40 index past the armour list and throw here, where the game returns an
        // empty stack.
        return slot == SLOT_OFFHAND ? offhand.get(0) : armor.get(slot - INVENTORY_SIZE);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        if (slot < INVENTORY_SIZE) {
            items.set(slot, stack);
        } else if (slot == SLOT_OFFHAND) {
            offhand.set(0, stack);
        } else {
            // Slots above 40 throw here as well, where the game ignores them.
            armor.set(slot - INVENTORY_SIZE, stack);
        }
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack stack = getItem(slot);
        return stack.isEmpty() ? ItemStack.EMPTY : stack.split(amount);
    }

    @Override
    public void setChanged() {
    }

    /**
     * Unlike the game, a creative player whose inventory is full still gets false and an untouched
     * stack.
     */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) { return false; }
        int before;
        do {
            before = stack.getCount();
            stack.setCount(this.addResource(stack));
        } while (!stack.isEmpty() && stack.getCount() < before);
        return stack.getCount() < before;
    }

    private int addResource(ItemStack stack) {
        int slot = getSlotWithRemainingSpace(stack);
        if (slot == -1) { slot = getFreeSlot(); }
        return slot == -1 ? stack.getCount() : addResource(slot, stack);
    }

    private int addResource(int slot, ItemStack stack) {
        int count = stack.getCount();
        ItemStack existing = getItem(slot);
        if (existing.isEmpty()) {
            existing = stack.copyWithCount(0);
            setItem(slot, existing);
        }
        int toAdd = Math.min(count, Math.min(stack.getMaxStackSize(), getMaxStackSize()) - existing.getCount());
        if (toAdd <= 0) { return count; }
        existing.grow(toAdd);
        existing.setPopTime(5);
        return count - toAdd;
    }

    private boolean hasRemainingSpaceForItem(ItemStack destination, ItemStack origin) {
        return !destination.isEmpty() && ItemStack.isSameItemSameComponents(destination, origin) && destination.isStackable()
                && destination.getCount() < Math.min(destination.getMaxStackSize(), getMaxStackSize());
    }

    public int getSlotWithRemainingSpace(ItemStack stack) {
        if (hasRemainingSpaceForItem(getItem(selected), stack)) { return selected; }
        if (hasRemainingSpaceForItem(getItem(SLOT_OFFHAND), stack)) { return SLOT_OFFHAND; }
        for (int i = 0; i < items.size(); i++) {
            if (hasRemainingSpaceForItem(items.get(i), stack)) { return i; }
        }
        return -1;
    }

    public int getFreeSlot() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) { return i; }
        }
        return -1;
    }

    public static boolean isHotbarSlot(int slot) { return slot >= 0 && slot < SELECTION_SIZE; }
}
