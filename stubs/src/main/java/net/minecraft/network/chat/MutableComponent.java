// Stand-in for Minecraft 26.1: a component whose style can be changed.
package net.minecraft.network.chat;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final Supplier<String> text;
    private Style style = Style.EMPTY;

    MutableComponent(Supplier<String> text) { this.text = text; }

    @Override
    public String getString() { return text.get(); }

    @Override
    public Style getStyle() { return style; }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    /**
     * Replaces the whole style; the game merges the given style over the current one.
     */
    public MutableComponent withStyle(Style style) { return setStyle(style); }

    public MutableComponent withStyle(ChatFormatting format) { return setStyle(style.applyFormat(format)); }

    @Override
    public String toString() { return getString(); }
}
