// Stand-in for Minecraft 26.1: an integer vector (block offsets).
package net.minecraft.core;

public record Vec3i(int x, int y, int z) {
    public int getX() { return x; }

    public int getY() { return y; }

    public int getZ() { return z; }
}
