// Stand-in for Minecraft 26.1: one side of a trade's price, an item and a count.
package net.minecraft.world.item.trading;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public final class ItemCost {
    private final Holder<Item> item;
    private final int count;

    public ItemCost(ItemLike item, int count) {
        this.item = BuiltInRegistries.ITEM.wrapAsHolder(item.asItem());
        this.count = count;
    }

    public Holder<Item> item() { return item; }

    public int count() { return count; }

    public ItemStack itemStack() { return new ItemStack(item.value(), count); }

    /**
     * Only the item is compared; the game's cost also checks its component predicate.
     */
    public boolean test(ItemStack stack) { return stack.getItem() == item.value(); }
}
