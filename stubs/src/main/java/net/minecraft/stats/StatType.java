// Stand-in for Minecraft 26.1: a kind of statistic, with one stat per value.
package net.minecraft.stats;

public record StatType<T>(String name) {
    public Stat<T> get(T value) { return new Stat<>(this, value); }
}
