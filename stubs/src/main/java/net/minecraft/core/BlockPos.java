// Stand-in for Minecraft 26.1: a block position.
package net.minecraft.core;

import net.minecraft.util.Mth;

/**
 * Unlike Minecraft, BlockPos here is a record and not a Vec3i, so it cannot be passed where one is
 * expected.
 */
public record BlockPos(int x, int y, int z) {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public static BlockPos containing(double x, double y, double z) { return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z)); }

    public int getX() { return x; }

    public int getY() { return y; }

    public int getZ() { return z; }

    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

    public BlockPos offset(Vec3i offset) { return offset(offset.x(), offset.y(), offset.z()); }

    public BlockPos above() { return offset(0, 1, 0); }

    public BlockPos above(int n) { return offset(0, n, 0); }

    public BlockPos below() { return offset(0, -1, 0); }

    public BlockPos relative(Direction direction) { return offset(direction.getUnitVec3i()); }
}
