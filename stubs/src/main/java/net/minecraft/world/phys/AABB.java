// Stand-in for Minecraft 26.1: an axis-aligned box.
package net.minecraft.world.phys;

import java.util.Optional;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB {
        double x0 = Math.min(minX, maxX), y0 = Math.min(minY, maxY), z0 = Math.min(minZ, maxZ);
        maxX = Math.max(minX, maxX);
        maxY = Math.max(minY, maxY);
        maxZ = Math.max(minZ, maxZ);
        minX = x0;
        minY = y0;
        minZ = z0;
    }

    public boolean intersects(AABB other) {
        return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY && minZ < other.maxZ && maxZ > other.minZ;
    }

    public boolean contains(Vec3 point) {
        return point.x() >= minX && point.x() < maxX && point.y() >= minY && point.y() < maxY && point.z() >= minZ && point.z() < maxZ;
    }

    public Optional<Vec3> clip(Vec3 start, Vec3 end) {
        double enter = 0.0, exit = 1.0;
        double[] from = {start.x(), start.y(), start.z()}, delta = {end.x() - start.x(), end.y() - start.y(), end.z() - start.z()};
        double[] min = {minX, minY, minZ}, max = {maxX, maxY, maxZ};
        for (int axis = 0; axis < 3; axis++) {
            if (delta[axis] == 0.0) {
                if (from[axis] < min[axis] || from[axis] > max[axis]) return Optional.empty();
                continue;
            }
            double t0 = (min[axis] - from[axis]) / delta[axis], t1 = (max[axis] - from[axis]) / delta[axis];
            enter = Math.max(enter, Math.min(t0, t1));
            exit = Math.min(exit, Math.max(t0, t1));
        }
        return enter > exit ? Optional.empty() : Optional.of(start.add(end.subtract(start).scale(enter)));
    }

    public AABB inflate(double amount) { return new AABB(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount); }

    public AABB expandTowards(Vec3 motion) {
        return new AABB(Math.min(minX, minX + motion.x()), Math.min(minY, minY + motion.y()), Math.min(minZ, minZ + motion.z()),
                Math.max(maxX, maxX + motion.x()), Math.max(maxY, maxY + motion.y()), Math.max(maxZ, maxZ + motion.z()));
    }
}
