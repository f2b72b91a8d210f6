// Stand-in for Minecraft 26.1: a GUI screen; the client sizes it when it opens and closes it through onClose.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected final Minecraft minecraft = Minecraft.getInstance();
    protected final Font font = minecraft.font;
    public int width;
    public int height;

    protected Screen(Component title) { this.title = title; }

    public Component getTitle() { return title; }

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {
    }

    public void extractRenderState(GuiGraphicsExtractor graphicsExtractor, int mouseX, int mouseY, float partialTick) {
    }

    /**
     * Always false here; the game's Screen closes on Escape and moves focus with Tab and the arrow
     * keys.
     */
    public boolean keyPressed(KeyEvent keyEvent) { return false; }

    public boolean keyReleased(KeyEvent keyEvent) { return false; }

    public void onClose() { minecraft.setScreen(null); }

    public boolean isPauseScreen() { return true; }
}
