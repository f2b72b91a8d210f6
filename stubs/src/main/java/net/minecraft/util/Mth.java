// Stand-in for Minecraft 26.1: the math helpers the mod calls.
package net.minecraft.util;

public class Mth {
    public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);
    public static final float RAD_TO_DEG = (float) (180.0 / Math.PI);

    /**
     * Exact Math.sin and Math.cos; the game reads a lookup table, so its values differ slightly.
     */
    public static float sin(float radians) { return (float) Math.sin(radians); }

    public static float cos(float radians) { return (float) Math.cos(radians); }

    public static int floor(double value) { return (int) Math.floor(value); }

    public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }

    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }

    public static double atan2(double y, double x) { return Math.atan2(y, x); }

    public static float wrapDegrees(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) { wrapped -= 360.0F; }
        if (wrapped < -180.0F) { wrapped += 360.0F; }
        return wrapped;
    }

    public static double clamp(double value, double min, double max) { return Math.max(min, Math.min(max, value)); }

    public static int clamp(int value, int min, int max) { return Math.max(min, Math.min(max, value)); }
}
