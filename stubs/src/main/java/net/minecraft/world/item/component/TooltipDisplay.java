// Stand-in for Minecraft 26.1: which tooltip parts are shown.
package net.minecraft.world.item.component;

/**
 * Vanilla also holds a set of hidden components; this keeps only hideTooltip.
 */
public record TooltipDisplay(boolean hideTooltip) {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay(false);
}
