// Stand-in for Minecraft 26.1: one step of where a placed feature goes.
package net.minecraft.world.level.levelgen.placement;

public interface PlacementModifier {
}
