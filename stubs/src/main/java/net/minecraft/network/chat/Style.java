// Stand-in for Minecraft 26.1: a text style (only its colour).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor color) {
    public static final Style EMPTY = new Style(null);

    public Style withColor(TextColor color) { return new Style(color); }

    public Style withColor(int rgb) { return new Style(TextColor.fromRgb(rgb)); }

    /**
     * Sets only the colour, unlike the game's bold and italic formats.
     */
    public Style applyFormat(ChatFormatting format) { return new Style(TextColor.fromRgb(format.getColor())); }

    public TextColor getColor() { return color; }
}
