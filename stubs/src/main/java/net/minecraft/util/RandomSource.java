// Stand-in for Minecraft 26.1: a random number source; tests may fix what it rolls next.
package net.minecraft.util;

import java.util.*;

public class RandomSource {
    private final Random random;
    private final Deque<Float> forcedFloats = new ArrayDeque<>();

    protected RandomSource(long seed) { this.random = new Random(seed); }

    public static RandomSource create() { return new RandomSource(new Random().nextLong()); }

    public static RandomSource create(long seed) { return new RandomSource(seed); }

    public static RandomSource createThreadLocalInstance(long seed) { return new RandomSource(seed); }

    /**
     * Queued values feed nextFloat only, oldest first, before the seeded Random; the game has no
     * such hook.
     */
    public void forceNextFloats(float... values) {
        for (float value : values) { forcedFloats.add(value); }
    }

    public float nextFloat() { return forcedFloats.isEmpty() ? random.nextFloat() : forcedFloats.poll(); }

    public double nextDouble() { return random.nextDouble(); }

    public int nextInt(int bound) { return random.nextInt(bound); }

    public int nextInt() { return random.nextInt(); }

    public long nextLong() { return random.nextLong(); }

    public boolean nextBoolean() { return random.nextBoolean(); }

    public double nextGaussian() { return random.nextGaussian(); }
}
