// Stand-in for Minecraft 26.1: which mouse button clicked a slot (left = PRIMARY, right = SECONDARY).
package net.minecraft.world.inventory;

public enum ClickAction {
    PRIMARY,
    SECONDARY
}
