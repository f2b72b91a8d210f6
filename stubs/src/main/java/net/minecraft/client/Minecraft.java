// Stand-in for Minecraft 26.1: the client. The host runs it on the test's own thread, so execute() runs the task at once.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import org.jspecify.annotations.Nullable;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final int width = 854;
    public final int height = 480;
    public final Font font = new Font();
    public final MouseHandler mouseHandler = new MouseHandler();
    public final KeyboardHandler keyboardHandler = new KeyboardHandler(this);
    private final User user = new User("Dev");
    public @Nullable LocalPlayer player;
    public @Nullable Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }

    public User getUser() { return user; }

    public void execute(Runnable task) { task.run(); }

    /**
     * Unlike the game, the old screen gets no removed() call and no screen events are posted; only
     * the new screen is sized and initialised.
     */
    public void setScreen(@Nullable Screen screen) {
        this.screen = screen;
        if (screen != null) { screen.init(width, height); }
    }

    public void setScreenAndShow(Screen screen) { setScreen(screen); }

    public boolean hasShiftDown() {
        return keyboardHandler.isKeyDown(org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_SHIFT)
                || keyboardHandler.isKeyDown(org.lwjgl.glfw.GLFW.GLFW_KEY_RIGHT_SHIFT);
    }

    public GuiGraphicsExtractor extractGui(float partialTick) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        if (screen != null) { screen.extractRenderState(graphics, (int) mouseHandler.xpos(), (int) mouseHandler.ypos(), partialTick); }
        return graphics;
    }
}
