// Stand-in for Minecraft 26.1: an RGB text colour.
package net.minecraft.network.chat;

public record TextColor(int value) {
    public static final TextColor GRAY = new TextColor(0xAAAAAA);
    public static final TextColor BLUE = new TextColor(0x5555FF);

    public static TextColor fromRgb(int rgb) { return new TextColor(rgb & 0xFFFFFF); }

    public int getValue() { return value; }
}
