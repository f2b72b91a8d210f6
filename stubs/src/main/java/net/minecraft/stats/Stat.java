// Stand-in for Minecraft 26.1: a statistic, a stat type applied to one value (e.g. an item used).
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
