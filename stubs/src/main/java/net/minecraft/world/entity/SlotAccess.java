// Stand-in for Minecraft 26.1: read and write access to one stack (the cursor in a menu click).
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public interface SlotAccess {
    ItemStack get();

    boolean set(ItemStack stack);
}
