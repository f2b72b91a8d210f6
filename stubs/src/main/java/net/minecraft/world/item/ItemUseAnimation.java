// Stand-in for Minecraft 26.1: the animation shown while an item is being used.
package net.minecraft.world.item;

/**
 * Holds only two of vanilla's use animations.
 */
public enum ItemUseAnimation {
    NONE,
    DRINK
}
