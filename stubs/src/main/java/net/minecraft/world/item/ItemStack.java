// Stand-in for Minecraft 26.1: an item, a count and a component map (defaults from the item's properties).
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.component.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0, new HashMap<>());
    public static final Codec<ItemStack> CODEC = Codec.named("item_stack");
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.named("item_stack");

    private final Item item;
    private int count;
    private int popTime;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this(item == null ? null : item.asItem(), count, new HashMap<>(item == null ? Map.of() : item.asItem().components()));
    }

    private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }

    public boolean is(Item other) { return getItem() == other; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void grow(int amount) { setCount(count + amount); }

    public void shrink(int amount) { grow(-amount); }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack result = copyWithCount(taken);
        shrink(taken);
        return result;
    }

    public ItemStack copy() {
        if (isEmpty()) { return EMPTY; }
        ItemStack copy = new ItemStack(item, count, new HashMap<>(components));
        copy.popTime = popTime;
        return copy;
    }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) { return EMPTY; }
        ItemStack copy = copy();
        copy.setCount(count);
        return copy;
    }

    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }

    public boolean isStackable() { return getMaxStackSize() > 1; }

    /**
     * Minecraft lets a glint override component decide first; this stub asks only the item.
     */
    public boolean hasFoil() { return !isEmpty() && item.isFoil(this); }

    public int getPopTime() { return popTime; }

    public void setPopTime(int popTime) { this.popTime = popTime; }

    /**
     * Unlike Minecraft, a custom name component is ignored; both this and getItemName only ask the
     * item for its name.
     */
    public Component getHoverName() { return getItem().getName(this); }

    public Component getItemName() { return getItem().getName(this); }

    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }

    public boolean has(Supplier<? extends DataComponentType<?>> type) { return has(type.get()); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }

    public <T> T get(Supplier<? extends DataComponentType<? extends T>> type) { return get(type.get()); }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = get(type);
        return value == null ? defaultValue : value;
    }

    public <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T defaultValue) {
        return getOrDefault(type.get(), defaultValue);
    }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) { return (T) (value == null ? components.remove(type) : components.put(type, value)); }

    public <T> T set(Supplier<? extends DataComponentType<T>> type, T value) { return set(type.get(), value); }

    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return isSameItem(a, b) && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components));
    }

    public static boolean matches(ItemStack a, ItemStack b) { return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }

    public static boolean listMatches(List<ItemStack> a, List<ItemStack> b) {
        if (a.size() != b.size()) { return false; }
        for (int i = 0; i < a.size(); i++) {
            if (!matches(a.get(i), b.get(i))) { return false; }
        }
        return true;
    }

    public static int hashItemAndComponents(ItemStack stack) { return stack.isEmpty() ? 0 : Objects.hash(stack.item, stack.components); }

    public static int hashStackList(List<ItemStack> list) {
        int hash = 0;
        for (ItemStack stack : list) { hash = hash * 31 + hashItemAndComponents(stack) * 31 + stack.getCount(); }
        return hash;
    }

    @Override
    public String toString() { return getCount() + " " + getItem(); }
}
