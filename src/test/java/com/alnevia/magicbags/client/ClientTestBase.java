/*
 * Shared setup for the client tests. It loads the mod once per test class, and join gives a fresh
 * player in a new level. press and release send keys through the keyboard handler, and selected
 * reads a bag's current slot from its contents component.
 */
package com.alnevia.magicbags.client;

import com.alnevia.magicbags.component.ModDataComponents;

import net.minecraft.client.Minecraft;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.lwjgl.glfw.GLFW;
import standin.loader.Loader;

/** The client as the game runs it: the mod loaded, a player in a fresh world, keys pressed on the keyboard. */
abstract class ClientTestBase {
    static final Minecraft MC = Minecraft.getInstance();

    @BeforeAll
    static void load() throws Exception {
        Loader.load(Dist.CLIENT);
    }

    static LocalPlayer join() {
        // join closes any open screen and releases R and left shift first, so keys or screens left
        // over from an earlier test don't carry over.
        MC.setScreen(null);
        release(GLFW.GLFW_KEY_R);
        release(GLFW.GLFW_KEY_LEFT_SHIFT);
        MC.player = new LocalPlayer(new ServerLevel());
        MC.player.level().addFreshEntity(MC.player);
        return MC.player;
    }

    static void press(int key) {
        // Only the key code is set; the scancode and modifier bits are 0.
        MC.keyboardHandler.keyPress(GLFW.GLFW_PRESS, new KeyEvent(key, 0, 0));
    }

    static void release(int key) {
        MC.keyboardHandler.keyPress(GLFW.GLFW_RELEASE, new KeyEvent(key, 0, 0));
    }

    static int selected(ItemStack bag) {
        // Throws a NullPointerException if the stack has no quick select bag contents component.
        return bag.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS).currentSlot();
    }
}
