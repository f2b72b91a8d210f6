// Stand-in for Minecraft 26.1: item helpers; a destroyed container item spills its contents.
package net.minecraft.world.item;

import java.util.stream.Stream;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;

public class ItemUtils {
    public static void onContainerDestroyed(ItemEntity container, Stream<ItemStack> contents) {
        Level level = container.level();
        if (!level.isClientSide()) {
            contents.forEach(stack -> level.addFreshEntity(new ItemEntity(level, container.getX(), container.getY(), container.getZ(), stack)));
        }
    }
}
