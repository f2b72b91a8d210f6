// Stand-in for Minecraft 26.1: a loot table (named by key; its files are read only by the real game).
package net.minecraft.world.level.storage.loot;

public class LootTable {
}
