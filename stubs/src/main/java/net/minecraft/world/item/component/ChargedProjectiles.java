// Stand-in for Minecraft 26.1: the projectiles a loaded crossbow holds.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record ChargedProjectiles(List<ItemStack> items) {
}
