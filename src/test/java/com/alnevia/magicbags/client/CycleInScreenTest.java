/*
 * Opens a container screen over the player's 36 inventory slots and puts the mouse over slot 10,
 * which holds a pouch of three potions. It then presses R with and without left shift. Slot 10
 * shows a separate copy of the pouch, and each check looks at both the copy and the inventory's
 * stack, so the cycle must change both.
 */
package com.alnevia.magicbags.client;

import static com.alnevia.magicbags.item.QuickSelectBagJobsTest.bag;
import static com.alnevia.magicbags.item.QuickSelectBagJobsTest.potion;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alnevia.magicbags.item.ModItems;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** J14: R over a hovered bag in a container screen cycles its selection; shift cycles backwards. */
class CycleInScreenTest extends ClientTestBase {
    @Test
    void keyOverHoveredBagCyclesItsSelection() {
        LocalPlayer player = join();
        // Three potions go in, in order; the last one in, at index 2, starts selected.
        ItemStack pouch = bag(ModItems.POTION_POUCH.get(), potion(Items.POTION, Potions.SWIFTNESS), potion(Items.POTION, Potions.REGENERATION), potion(Items.POTION, Potions.HEALING));
        player.getInventory().setItem(10, pouch);
        // The screen shows the client's own copy; the packet must bring the server's stack along.
        ItemStack clientCopy = pouch.copy();
        AbstractContainerMenu menu = new AbstractContainerMenu() {
            {
                for (int i = 0; i < 36; i++) {
                    // Slots sit on a 9-wide grid, 18 pixels apart, starting at (8, 84); slot 10
                    // keeps its grid place at (26, 102), but its getItem returns the client copy.
                    addSlot(i != 10 ? new Slot(player.getInventory(), i, 8 + i % 9 * 18, 84 + i / 9 * 18) : new Slot(player.getInventory(), i, 26, 102) {
                        @Override
                        public ItemStack getItem() { return clientCopy; }
                    });
                }
            }
        };
        MC.setScreen(new AbstractContainerScreen<>(menu, player.getInventory(), Component.literal("inventory")) {
        });
        Slot slot = menu.slots.get(10);
        // The 176 by 166 panel is centred on the window, and adding 8 puts the mouse in the middle
        // of the 16-pixel slot, for example 26 plus 8 to the right of the panel's left edge.
        MC.mouseHandler.setPos((MC.width - 176) / 2 + slot.x + 8, (MC.height - 166) / 2 + slot.y + 8);
        // Draws one GUI frame with the mouse in place, before any key is pressed.
        MC.extractGui(0);

        press(GLFW.GLFW_KEY_R);
        release(GLFW.GLFW_KEY_R);
        assertEquals(0, selected(clientCopy), "forward from the last entry wraps to the first");
        assertEquals(0, selected(pouch));
        // With shift held, two steps go backwards from 0: first wrapping to 2, then to 1.
        press(GLFW.GLFW_KEY_LEFT_SHIFT);
        press(GLFW.GLFW_KEY_R);
        release(GLFW.GLFW_KEY_R);
        press(GLFW.GLFW_KEY_R);
        release(GLFW.GLFW_KEY_R);
        release(GLFW.GLFW_KEY_LEFT_SHIFT);
        assertEquals(1, selected(clientCopy));
        assertEquals(1, selected(pouch));
        MC.setScreen(null);
    }
}
