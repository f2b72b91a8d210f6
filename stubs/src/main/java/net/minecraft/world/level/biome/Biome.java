// Stand-in for Minecraft 26.1: a biome (only named through keys and tags here).
package net.minecraft.world.level.biome;

public class Biome {
}
