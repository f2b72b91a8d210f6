/*
 * Stores a wallet's stacks, with capacity counted as the total number of items (weight) across all
 * stacks, capped at MAX_WEIGHT, and serves them as a tooltip component. The codecs carry only the
 * list, so weight is recomputed from the counts on each decode. Mutable edits a copy: inserts go
 * to the front and removals come from the back. remove(amount) pays out an exact count by joining
 * or splitting stacks, and keeps weight equal to the sum of counts.
 */
package com.alnevia.magicbags.item.component;

import com.google.common.collect.Lists;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public class WalletContents implements TooltipComponent {
    /**
     * Shared instance with no items and weight 0.
     */
    public static final WalletContents EMPTY = new WalletContents(List.of());

    final List<ItemStack> items;
    /**
     * Sum of all stack counts, not the number of stacks.
     */
    final int weight;

    /**
     * Takes the weight on trust; Mutable.toImmutable passes its running total here.
     */
    WalletContents(List<ItemStack> items, int weight) {
        this.items = items;
        this.weight = weight;
    }

    /**
     * The public and codec paths go through here, so weight is always summed from the list.
     */
    public WalletContents(List<ItemStack> items) {
        this(items, computeContentWeight(items));
    }

    private static int computeContentWeight(List<ItemStack> content) {
        int contentWeight = 0;

        for (ItemStack itemStack : content) {
            contentWeight += itemStack.getCount();
        }

        return contentWeight;
    }

    /**
     * No bounds check; a bad index makes List.get throw.
     */
    public ItemStack getItemUnsafe(int index) {
        return this.items.get(index);
    }

    public Stream<ItemStack> itemCopyStream() {
        return this.items.stream().map(ItemStack::copy);
    }

    public Iterable<ItemStack> items() { return this.items; }

    public Iterable<ItemStack> itemsCopy() {
        return Lists.transform(this.items, ItemStack::copy);
    }

    public int size() {
        return this.items.size();
    }

    public int weight() {
        return this.weight;
    }

    public int maxWeight() {
        return MAX_WEIGHT;
    }

    public float getFullness() {
        // Cast before dividing to avoid integer division: weight 864 gives 864 / 3456 = 0.25.
        return (float)this.weight / this.maxWeight();
    }

    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WalletContents)) {
            return false;
        } else {
            WalletContents walletContents = (WalletContents)other;
            // hashCode uses items alone, which stays consistent because equal values have matching
            // lists.
            return this.weight == walletContents.weight && ItemStack.listMatches(this.items, walletContents.items);
        }
    }

    public int hashCode() {
        return ItemStack.hashStackList(this.items);
    }

    public String toString() {
        return "WalletContents" + this.items;
    }

    public static final Codec<WalletContents> CODEC;

    static {
        CODEC = ItemStack.CODEC.listOf()
                .xmap(WalletContents::new, contents -> contents.items);
    }

    public static final StreamCodec<RegistryFriendlyByteBuf, WalletContents> STREAM_CODEC;

    static {
        STREAM_CODEC = ItemStack.STREAM_CODEC.apply(ByteBufCodecs.list())
                .map(WalletContents::new, contents -> contents.items);
    }

    private static final int NO_STACK_INDEX = -1;

    /**
     * Cap on the total item count over all stacks, checked only on insert.
     */
    private static final int MAX_WEIGHT = 3456;

    public static class Mutable {
        private final List<ItemStack> items;
        private int weight;

        public Mutable(WalletContents contents) {
            // The ArrayList copies references only; weight is carried over, not recomputed.
            this.items = new ArrayList<>(contents.items);
            this.weight = contents.weight;
        }

        public WalletContents.Mutable clearItems() {
            this.items.clear();
            this.weight = 0;
            return this;
        }

        private int findStackIndex(ItemStack stack) {
            // Find a stack that we can merge onto
            // Returns -1 if we cannot merge onto a stack
            if (!stack.isStackable()) {
                return WalletContents.NO_STACK_INDEX;
            }

            for(int i = 0; i < this.items.size(); i++) {
                if (ItemStack.isSameItemSameComponents(this.items.get(i), stack) && this.items.get(i).getCount() < stack.getMaxStackSize()) {
                    return i;
                }
            }

            return WalletContents.NO_STACK_INDEX;
        }

        private int getAmountToAdd(ItemStack stack) {
            // Example: weight 3400 and an incoming 64 leave 56 free, so 56 are accepted.
            int remainingWeight = WalletContents.MAX_WEIGHT - this.weight;
            return Math.min(stack.getCount(), remainingWeight);
        }

        /**
         * Merges only onto the first entry, and only when it holds the same item and components.
         * New stacks go to the front, so removeOne takes from the oldest end. Returns the number
         * of items inserted.
         */
        public int tryInsert(ItemStack stack) {
            // Returns the number of items inserted

            if (!stack.isEmpty() && stack.getItem().canFitInsideContainerItems()) {
                int amount = this.getAmountToAdd(stack);
                if (amount == 0) {
                    return 0;
                }
                // The weight is raised up front because the whole amount is accepted on both
                // branches below.
                this.weight += amount;
                ItemStack itemstack = ItemStack.EMPTY;
                if (!this.items.isEmpty()) {
                    itemstack = this.items.getFirst();
                }

                // Example: front entry 60 of max 64 and amount 10: total 70, 64 go back to the
                // front and an overflow of 6 is put ahead of it.
                if (!itemstack.isEmpty() && ItemStack.isSameItemSameComponents(itemstack, stack) && itemstack.getCount() < itemstack.getMaxStackSize()) {
                    itemstack = this.items.removeFirst();
                    int total = amount + itemstack.getCount();
                    int toAdd = Math.min(total, itemstack.getMaxStackSize());
                    ItemStack mergedStack = itemstack.copyWithCount(toAdd);
                    ItemStack overflowStack = ItemStack.EMPTY;
                    if (total > toAdd) {
                        overflowStack = itemstack.copyWithCount(total - toAdd);
                    }

                    // The merged stacks are copies, so the caller's stack is reduced by hand.
                    stack.shrink(amount);
                    this.items.addFirst(mergedStack);
                    if (!overflowStack.isEmpty()) {
                        this.items.addFirst(overflowStack);
                    }
                } else {
                    // split moves the amount from the caller's stack into the wallet.
                    this.items.addFirst(stack.split(amount));
                }

                return amount;
            } else {
                return 0;
            }
        }

        public int tryTransfer(Slot slot, Player player) {
            ItemStack itemstack = slot.getItem();
            // Measured first so the slot gives up no more than the remaining weight allows.
            int toAdd = this.getAmountToAdd(itemstack);
            return this.tryInsert(slot.safeTake(itemstack.getCount(), toAdd, player));
        }

        @Nullable
        public ItemStack removeOne() {
            if (this.items.isEmpty()) {
                return null;
            }
            ItemStack itemstack = this.items.removeLast().copy();
            // Weight drops by the whole removed stack, which keeps it equal to the sum of counts.
            this.weight -= itemstack.getCount();
            return itemstack;
        }

        /**
         * Pays out an exact count starting at the oldest stack. It returns null when the weight is
         * too low, the wallet is empty, or the amount is more than one stack can hold. A shortfall
         * is filled by calling itself for the rest.
         */
        @Nullable
        public ItemStack remove(int amount) {
            // If we don't have enough money, return nothing
            if (this.weight() < amount) {
                return null;
            }

            ItemStack itemstack = removeOne();
            if (itemstack == null) {
                return null;
            }

            // If we have just what we need, return it
            // * Need to check that it is actually in range of our maximum stack size
            //   since the wallet is able to hold more money than our stack size; if not,
            //   the oldest stack goes back where it was
            if (itemstack.getMaxStackSize() < amount) {
                // Puts the stack back at the oldest end and restores its weight.
                this.items.addLast(itemstack);
                this.weight += itemstack.getCount();
                return null;
            } else if (amount == itemstack.getCount()) {
                return itemstack;
            } else if (amount > itemstack.getCount()) {
                // If we have too little in the oldest stack, the rest comes out of the next ones
                itemstack.grow(remove(amount - itemstack.getCount()).getCount());
                return itemstack;
            }

            // If we have too much, split off what we need and put the rest back into the bag
            ItemStack rv = itemstack.split(amount);
            tryInsert(itemstack);

            return rv;
        }

        public int weight() {
            return this.weight;
        }

        public int maxWeight() {
            return MAX_WEIGHT;
        }

        public WalletContents toImmutable() {
            return new WalletContents(List.copyOf(this.items), this.weight);
        }
    }
}
