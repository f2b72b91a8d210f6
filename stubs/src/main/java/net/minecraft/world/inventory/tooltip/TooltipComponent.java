// Stand-in for Minecraft 26.1: data an item offers for an image in its tooltip.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
