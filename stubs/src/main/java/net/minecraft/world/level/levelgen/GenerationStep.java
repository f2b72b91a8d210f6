// Stand-in for Minecraft 26.1: the decoration steps features are added in.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    public enum Decoration {
        UNDERGROUND_DECORATION,
        VEGETAL_DECORATION
    }
}
