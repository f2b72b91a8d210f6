// Stand-in for Minecraft 26.1: a menu slot over one index of a container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container container;
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public ItemStack getItem() { return container.getItem(slot); }

    public int getContainerSlot() { return slot; }

    public boolean hasItem() { return !getItem().isEmpty(); }

    public void set(ItemStack stack) {
        container.setItem(slot, stack);
        setChanged();
    }

    public void setChanged() { container.setChanged(); }

    public boolean mayPlace(ItemStack stack) { return true; }

    public boolean mayPickup(Player player) { return true; }

    public boolean allowModification(Player player) { return mayPickup(player) && mayPlace(getItem()); }

    public int getMaxStackSize(ItemStack stack) { return Math.min(container.getMaxStackSize(), stack.getMaxStackSize()); }

    public ItemStack safeInsert(ItemStack stack) {
        if (stack.isEmpty() || !mayPlace(stack)) { return stack; }
        ItemStack here = getItem();
        int amount = Math.min(stack.getCount(), getMaxStackSize(stack) - here.getCount());
        if (amount <= 0) { return stack; }
        if (here.isEmpty()) {
            set(stack.split(amount));
        } else if (ItemStack.isSameItemSameComponents(here, stack)) {
            stack.shrink(amount);
            here.grow(amount);
            set(here);
        }
        return stack;
    }

    public ItemStack safeTake(int count, int decrement, Player player) {
        if (!mayPickup(player) || !allowModification(player) && decrement < getItem().getCount()) { return ItemStack.EMPTY; }
        // Minecraft also calls onTake with the removed stack; this stub does not.
        return container.removeItem(slot, Math.min(count, decrement));
    }
}
