// Stand-in for Minecraft 26.1: GUI drawing, recorded (what, where, colour and the pose at the time) instead of drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.ItemDecoratorHandler;
import org.joml.*;

public class GuiGraphicsExtractor {
    public record Drawn(String what, Object subject, int x, int y, int x2, int y2, int color, Matrix3x2f pose) {
    }

    public final List<Drawn> drawn = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public Matrix3x2fStack pose() { return pose; }

    private void record(String what, Object subject, int x, int y, int x2, int y2, int color) {
        drawn.add(new Drawn(what, subject, x, y, x2, y2, color, new Matrix3x2f(pose)));
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight, int color) { record("blit", texture, x, y, x + width, y + height, color); }

    public void fakeItem(ItemStack stack, int x, int y) { record("item", stack, x, y, x + 16, y + 16, -1); }

    /**
     * Only the count text and the registered decorators are recorded; the game's durability bar
     * and cooldown overlay are missing here.
     */
    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        if (stack.isEmpty()) { return; }
        if (stack.getCount() != 1) {
            String count = String.valueOf(stack.getCount());
            text(font, count, x + 17 - font.width(count), y + 9, 0xFFFFFFFF);
        }
        ItemDecoratorHandler.render(this, font, stack, x, y);
    }

    public void text(Font font, String text, int x, int y, int color) {
        record("text", text, x, y, x + font.width(text), y + font.lineHeight, color);
    }

    public void text(Font font, Component text, int x, int y, int color) { text(font, text.getString(), x, y, color); }

    public void fill(int x1, int y1, int x2, int y2, int color) { record("fill", null, x1, y1, x2, y2, color); }
}
