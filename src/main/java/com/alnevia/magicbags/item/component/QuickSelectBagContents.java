/*
 * Stores the ordered stacks of a bag that has a selected slot, a slot limit and a capacity
 * multiplier, and serves them as a tooltip component. A slot holds up to the item's max stack size
 * times the multiplier, so one entry can exceed a normal stack. The outer class answers read
 * queries and reports how much of a stack would fit. The nested Mutable edits a copy of the list
 * and the selection, and toImmutable builds a new value from it. Both codecs and equals cover all
 * four fields, not just the items.
 */
package com.alnevia.magicbags.item.component;

import com.google.common.collect.Lists;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class QuickSelectBagContents implements TooltipComponent {
    /**
     * A factory rather than a constant: each call builds a new value with no items, selection 0
     * and the given limits.
     */
    public static QuickSelectBagContents EMPTY(int numSlots, int stackSizeMultiplier) {
        return new QuickSelectBagContents(List.of(), numSlots, stackSizeMultiplier);
    }

    /**
     * Entries in slot order, so a list index is the slot number; the list can be shorter than
     * numSlots, and its size is the count of occupied slots.
     */
    final List<ItemStack> items;
    /**
     * Not range-checked when stored; getItemAt turns an out-of-range selection into
     * ItemStack.EMPTY.
     */
    final int currentSlot;
    final int numSlots;

    private final int stackSizeMultiplier;

    /**
     * Keeps the given list reference as is; CODEC and STREAM_CODEC build values through this
     * four-argument form.
     */
    QuickSelectBagContents(List<ItemStack> items, int currentSlot, int numSlots, int stackSizeMultiplier) {
        this.items = items;
        this.currentSlot = currentSlot;
        this.numSlots = numSlots;
        this.stackSizeMultiplier = stackSizeMultiplier;
    }

    QuickSelectBagContents(List<ItemStack> items, int numSlots, int stackSizeMultiplier) {
        this(items, 0, numSlots, stackSizeMultiplier);
    }

    public Stream<ItemStack> itemStackStream() {
        // Each element is copied, so callers cannot change stored stacks through the stream.
        return this.items.stream().map(ItemStack::copy);
    }

    /**
     * Hands out the backing list itself, while itemsCopy is a lazy Guava view that copies a stack
     * each time an element is read.
     */
    public Iterable<ItemStack> items() { return this.items; }

    public Iterable<ItemStack> itemsCopy() {
        return Lists.transform(this.items, ItemStack::copy);
    }

    public ItemStack getItemAt(int slot) {
        // Any slot outside 0..size-1, negatives included, gives ItemStack.EMPTY instead of
        // throwing; e.g. slot 5 with 3 entries.
        return (slot >= 0 && slot < this.size() ? this.items.get(slot) : ItemStack.EMPTY);
    }

    public ItemStack getCurrentItem() {
        return getItemAt(currentSlot);
    }

    public int size() {
        return this.items.size();
    }

    public int currentSlot() { return this.currentSlot; }

    public int numSlots() { return this.numSlots; }

    public int stackSizeMultiplier() {
        return this.stackSizeMultiplier;
    }

    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    /**
     * Capacity is max stack size times the multiplier; with max 64 and multiplier 4 a matching
     * entry of 256 is skipped and one of 200 is chosen.
     */
    private int findStackSlot(ItemStack stack) {
        int slot = 0;

        // Check if the stack that we are merging onto is also already full
        for(ItemStack itemstack : this.items) {
            if (ItemStack.isSameItemSameComponents(itemstack, stack) && itemstack.getCount() < itemstack.getMaxStackSize() * this.stackSizeMultiplier) {
                return slot;
            }
            slot++;
        }

        return NO_STACK_INDEX;
    }

    public int getAmountThatFits(ItemStack stack) {
        // While any slot is unused, the whole count is reported as fitting, without looking for a
        // stack to merge onto.
        if (this.items.size() < this.numSlots) {
            return stack.getCount();
        } else {
            int stackIndex = this.findStackSlot(stack);

            if (stackIndex == NO_STACK_INDEX) { // Bag is full of completely different items
                return 0;
            }

            // Worked example: max 16, multiplier 4 gives 64; a matching entry of 60 and an
            // incoming 10 give min(4, 10) = 4.
            return Math.min(stack.getMaxStackSize() * this.stackSizeMultiplier - this.items.get(stackIndex).getCount(), stack.getCount());
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QuickSelectBagContents)) {
            return false;
        } else {
            QuickSelectBagContents quickSelectBagContents = (QuickSelectBagContents)other;
            return ItemStack.listMatches(this.items, quickSelectBagContents.items) &&
                    this.currentSlot == quickSelectBagContents.currentSlot &&
                    this.numSlots == quickSelectBagContents.numSlots &&
                    this.stackSizeMultiplier == quickSelectBagContents.stackSizeMultiplier;
        }
    }

    public int hashCode() {
        // Combined with the three ints so values that are equal under equals also hash alike.
        int itemsHash = ItemStack.hashStackList(this.items);
        return Objects.hash(itemsHash, currentSlot, numSlots, stackSizeMultiplier);
    }

    public String toString() {
        return "QuickSelectBagContents" + this.items;
    }

    /**
     * Field order in group must match the constructor's parameter order: items, currentSlot,
     * numSlots, stackSizeMultiplier.
     */
    public static final Codec<QuickSelectBagContents> CODEC = RecordCodecBuilder.create(
            i -> i.group(
                    ItemStack.CODEC.listOf().fieldOf("items").forGetter(contents -> contents.items),
                    Codec.INT.fieldOf("currentSlot").forGetter(contents -> contents.currentSlot),
                    Codec.INT.fieldOf("numSlots").forGetter(contents -> contents.numSlots),
                    Codec.INT.fieldOf("stackSizeMultiplier").forGetter(contents -> contents.stackSizeMultiplier)
            ).apply(i, QuickSelectBagContents::new)
    );

    /**
     * Writes the same four fields in constructor order, with the ints as VAR_INT.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, QuickSelectBagContents> STREAM_CODEC = StreamCodec.composite(
            ItemStack.STREAM_CODEC.apply(ByteBufCodecs.list()),
            (contents) -> contents.items,
            ByteBufCodecs.VAR_INT,
            (contents) -> contents.currentSlot,
            ByteBufCodecs.VAR_INT,
            (contents) -> contents.numSlots,
            ByteBufCodecs.VAR_INT,
            (contents) -> contents.stackSizeMultiplier,
            QuickSelectBagContents::new
    );


    /**
     * Serves both as "no matching stack" from findStackSlot and as "append at the end" for
     * tryInsertAt.
     */
    private static final int NO_STACK_INDEX = -1;

    /**
     * Working copy for edits; the ArrayList copies only references, and merges replace entries
     * with copyWithCount rather than changing the shared stacks.
     */
    public static class Mutable {
        private final List<ItemStack> items;
        private int currentSlot;
        private final int NUM_SLOTS;
        private final int STACK_SIZE_MULTIPLIER;

        public Mutable(QuickSelectBagContents contents) {
            this.items = new ArrayList<>(contents.items);
            this.currentSlot = contents.currentSlot;
            this.NUM_SLOTS = contents.numSlots;
            this.STACK_SIZE_MULTIPLIER = contents.stackSizeMultiplier;
        }

        /**
         * Returns this so calls can be chained before toImmutable.
         */
        public QuickSelectBagContents.Mutable clearItems() {
            this.items.clear();
            this.currentSlot = 0;
            return this;
        }

        private int findStackSlot(ItemStack stack) {
            int slot = 0;

            // Check if the stack that we are merging onto is also already full
            for(ItemStack itemstack : this.items) {
                if (ItemStack.isSameItemSameComponents(itemstack, stack) && itemstack.getCount() < itemstack.getMaxStackSize() * this.STACK_SIZE_MULTIPLIER) {
                    return slot;
                }
                slot++;
            }

            return QuickSelectBagContents.NO_STACK_INDEX;
        }

        /**
         * Same rule as getAmountThatFits, but measured against the working list.
         */
        private int getAmountToAdd(ItemStack stack) {
            if (this.items.size() < this.NUM_SLOTS) {
                return stack.getCount();
            } else {
                int stackIndex = this.findStackSlot(stack);

                if (stackIndex == QuickSelectBagContents.NO_STACK_INDEX) { // Bag is full of completely different items
                    return 0;
                }
                return Math.min(stack.getMaxStackSize() * this.STACK_SIZE_MULTIPLIER - this.items.get(stackIndex).getCount(), stack.getCount());
            }
        }

        public int tryInsertAt(ItemStack stack, int slot) {
            // Returns the number of items inserted
            if (slot < NO_STACK_INDEX || slot >= this.NUM_SLOTS) {
                return 0;
            }
            if (!stack.isEmpty() && stack.getItem().canFitInsideContainerItems()) {
                int toAdd = this.getAmountToAdd(stack);
                if (toAdd == 0) {
                    return 0;
                }

                // With a free slot, getAmountToAdd did not search, so this search alone decides
                // between merging and a new entry.
                int stackSlot = this.findStackSlot(stack);

                if (stackSlot == NO_STACK_INDEX) {
                    // We don't have a stack that we can fit this onto, put it at the end or at the given slot
                    if (slot == NO_STACK_INDEX) {
                        // split takes toAdd out of the caller's stack, and the selection follows
                        // the new entry.
                        this.items.addLast(stack.split(toAdd));
                        this.currentSlot = this.items.size()-1;
                    } else {
                        this.items.add(slot, stack.split(toAdd));
                        this.currentSlot = slot;
                    }
                } else {
                    // The entry is removed and re-added at the same index so it can be replaced by
                    // a fresh copy.
                    ItemStack itemstack = this.items.remove(stackSlot);
                    int total = toAdd + itemstack.getCount();
                    // Example: capacity 64, entry 60, toAdd 10 (only possible while a slot is
                    // free): total 70, merged 64, and 6 becomes an overflow entry.
                    int mergedCount = Math.min(total, itemstack.getMaxStackSize() * this.STACK_SIZE_MULTIPLIER);
                    ItemStack mergedStack = itemstack.copyWithCount(mergedCount);
                    ItemStack overflowStack = ItemStack.EMPTY;
                    if (total > mergedCount) {
                        overflowStack = itemstack.copyWithCount(total - mergedCount);
                    }
                    // The merged stacks are new copies, so the caller's stack has to be reduced
                    // here.
                    stack.shrink(toAdd);
                    this.items.add(stackSlot, mergedStack);
                    this.currentSlot = stackSlot;

                    if (!overflowStack.isEmpty()) {
                        if (slot == NO_STACK_INDEX) {
                            this.items.addLast(overflowStack);
                            this.currentSlot = this.items.size()-1;
                        } else {
                            // Inserting at slot shifts later entries up by one.
                            this.items.add(slot, overflowStack);
                            this.currentSlot = slot;
                        }
                    }
                }

                // Equals the number of items removed from the caller's stack.
                return toAdd;
            } else {
                return 0;
            }
        }

        public int tryInsert(ItemStack stack) {
            return tryInsertAt(stack, QuickSelectBagContents.NO_STACK_INDEX);
        }

        public int tryTransfer(Slot slot, Player player) {
            ItemStack itemstack = slot.getItem();
            // The fit is worked out first so the slot gives up at most toAdd items.
            int toAdd = this.getAmountToAdd(itemstack);
            return this.tryInsert(slot.safeTake(itemstack.getCount(), toAdd, player));
        }

        @Nullable
        public ItemStack removeOne() {
            return this.removeOneAt(this.currentSlot);
        }

        @Nullable
        public ItemStack removeOneAt(int slot) {
            if (slot < 0 || slot >= this.NUM_SLOTS) {
                return null;
            }
            if (!this.items.isEmpty() && slot < this.items.size() && this.items.get(slot) != null) {
                // Copied so that the shrink below does not change the stack object taken out of
                // the list.
                ItemStack stack = this.items.remove(slot).copy();

                // Example: max 64 and 200 stored: 64 are returned and 136 go back through
                // tryInsertAt at the same slot. With 40 stored, the rest is empty, so nothing goes
                // back.
                int toTake = Math.min(stack.getMaxStackSize(), stack.getCount());
                ItemStack itemstack = stack.copyWithCount(toTake);
                stack.shrink(toTake);

                // After taking off one normal stack's worth, we try to insert the rest again
                int putBack = this.tryInsertAt(stack, slot);

                if (putBack == 0) { // Nothing was put back, so the slot is gone and we step back
                    incrementCurrentSlot(-1);
                }

                return itemstack;
            }

            return null;
        }

        public void incrementCurrentSlot(int amount) {
            // An empty list resets to 0, so the modulo below never divides by zero.
            if (this.items.isEmpty()) {
                this.currentSlot = 0;
            } else {
                this.currentSlot += amount;
                // Java's % keeps the sign, so stepping back from 0 gives -1; select, which
                // toImmutable calls, maps that to the last entry.
                this.currentSlot %= this.items.size();
            }
        }

        public void incrementCurrentSlot() {
            incrementCurrentSlot(1);
        }

        public void select(int slot) {
            // One wrap from the end: -1 with 5 entries gives 4; -7 gives -2, which is still
            // negative and resets to 0; 7 gives 2 by the modulo.
            if (slot < 0) {
                slot += this.items.size();
            }
            if (slot < 0 || this.items.isEmpty()) {
                this.currentSlot = 0;
            } else {
                this.currentSlot = slot % this.items.size();
            }
        }

        public QuickSelectBagContents toImmutable() {
            this.select(this.currentSlot); // Jump us into range
            // List.copyOf gives the snapshot an unmodifiable list.
            return new QuickSelectBagContents(List.copyOf(this.items), this.currentSlot, this.NUM_SLOTS, this.STACK_SIZE_MULTIPLIER);
        }
    }
}
