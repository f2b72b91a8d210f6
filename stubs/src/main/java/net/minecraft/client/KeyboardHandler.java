// Stand-in for Minecraft 26.1: key presses and releases from the window, routed as the game routes them.
package net.minecraft.client;

import java.util.*;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import org.lwjgl.glfw.GLFW;

public class KeyboardHandler {
    private final Minecraft minecraft;
    private final Set<Integer> keysDown = new HashSet<>();

    KeyboardHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    public void keyPress(int action, KeyEvent event) {
        // Any action but GLFW_PRESS counts as a release here, GLFW_REPEAT included, while the game
        // keeps a repeated key held.
        boolean press = action == GLFW.GLFW_PRESS;
        if (press) {
            keysDown.add(event.key());
        } else {
            keysDown.remove(event.key());
        }
        Screen screen = minecraft.screen;
        if (screen != null) {
            if (press) {
                if (!NeoForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Pre(screen, event)).isCanceled()) { screen.keyPressed(event); }
            } else {
                screen.keyReleased(event);
            }
        }
        KeyMapping.set(event, press && screen == null);
        NeoForge.EVENT_BUS.post(new InputEvent.Key(event, action));
    }

    public boolean isKeyDown(int key) { return keysDown.contains(key); }
}
