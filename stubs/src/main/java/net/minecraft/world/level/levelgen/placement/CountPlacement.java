// Stand-in for Minecraft 26.1: repeats the placement a drawn number of times.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.util.valueproviders.UniformInt;

public record CountPlacement(UniformInt count) implements PlacementModifier {
    public static CountPlacement of(UniformInt count) { return new CountPlacement(count); }
}
