// Stand-in for Minecraft 26.1: the heightmaps placements snap to.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG
    }
}
