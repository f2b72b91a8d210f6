// Stand-in for Minecraft 26.1: an enchantment (a data-driven registry entry).
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
