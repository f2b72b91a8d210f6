// Stand-in for NeoForge: a change to biomes (a data pack registry entry).
package net.neoforged.neoforge.common.world;

public interface BiomeModifier {
}
