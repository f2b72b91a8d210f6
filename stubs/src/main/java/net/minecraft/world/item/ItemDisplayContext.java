// Stand-in for Minecraft 26.1: where an item is being displayed.
package net.minecraft.world.item;

/**
 * Fewer values than Minecraft's enum.
 */
public enum ItemDisplayContext {
    NONE,
    GUI,
    GROUND,
    FIXED
}
