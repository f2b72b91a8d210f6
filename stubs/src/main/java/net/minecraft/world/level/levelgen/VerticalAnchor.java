// Stand-in for Minecraft 26.1: a height given absolutely or from the world's bottom.
package net.minecraft.world.level.levelgen;

public interface VerticalAnchor {
    static VerticalAnchor absolute(int y) { return new Absolute(y); }

    static VerticalAnchor bottom() { return new AboveBottom(0); }

    record Absolute(int y) implements VerticalAnchor {
    }

    record AboveBottom(int offset) implements VerticalAnchor {
    }
}
