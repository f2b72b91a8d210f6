/*
 * Client-side key handling for the bags. It registers one key (default R) in its own category. In
 * the world, a press opens a radial menu for a bag in the main hand or offhand, or for the first
 * quiver when a bow or crossbow is held. Over a container screen, the key cycles the hovered bag's
 * selection and sends the new choice to the server through C2SActionOnReleasePacket. Shift changes
 * which hand is tried first in the world, and the cycling direction in screens.
 */
package com.alnevia.magicbags.event;

import com.alnevia.magicbags.component.ModDataComponents;
import com.alnevia.magicbags.item.component.QuickSelectBagContents;
import com.alnevia.magicbags.item.quickselectbag.QuickSelectBagItem;
import com.alnevia.magicbags.item.quickselectbag.QuiverItem;
import com.alnevia.magicbags.network.packet.C2SActionOnReleasePacket;
import com.alnevia.magicbags.screen.custom.RadialScreen;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.client.settings.KeyModifier;
import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(value = Dist.CLIENT, modid = "mauismagicbags")
public class ModInputEventHandler {

    public static final KeyMapping.Category MAGIC_BAGS = new KeyMapping.Category(Identifier.fromNamespaceAndPath("mauismagicbags", "magic_bags"));

    /**
     * The translation key is used exactly as written; renaming it would detach any translations
     * and stored bindings keyed to it.
     */
    public static final KeyMapping MAIN_HAND_RADIAL_MENU = new KeyMapping(
            "key.mauismagicbags.main_hang_radial_menu",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_R,
            MAGIC_BAGS
    );

    @SubscribeEvent
    public static void registerBindings(RegisterKeyMappingsEvent event) {
        // The category is registered along with the key so the controls screen can group the
        // binding under it.
        event.registerCategory(MAGIC_BAGS);
        event.register(MAIN_HAND_RADIAL_MENU);
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;

        if (player == null) {
            return;
        }

        Inventory inv = player.getInventory();

        // Draining every queued click handles several presses between events, each trying to open
        // a menu.
        while (MAIN_HAND_RADIAL_MENU.consumeClick()) {
            // Shift makes the offhand the first choice; without it the selected hotbar slot goes
            // first. Each falls back to the other hand when the first opens nothing.
            if (KeyModifier.SHIFT.isActive(KeyConflictContext.IN_GAME)) {
                if (!radialMenu(minecraft, Inventory.SLOT_OFFHAND, player)) {
                    radialMenu(minecraft, inv.getSelectedSlot(), player);
                }
            } else {
                if (!radialMenu(minecraft, inv.getSelectedSlot(), player)) {
                    radialMenu(minecraft, Inventory.SLOT_OFFHAND, player);
                }

            }
        }
    }

    /**
     * Same method name, different event: this overload handles key presses while a screen is open,
     * where the in-world handler does not act.
     */
    @SubscribeEvent
    public static void onKeyInput(ScreenEvent.KeyPressed.Pre event) {
        if (event.getScreen() instanceof AbstractContainerScreen<?> screen) {
            Slot hoveredSlot = screen.getHoveredSlot();
            if (hoveredSlot != null && hoveredSlot.hasItem()) {
                ItemStack hoveredItem = hoveredSlot.getItem();
                if (hoveredItem.getItem() instanceof QuickSelectBagItem bagItem) {
                    if (MAIN_HAND_RADIAL_MENU.matches(event.getKeyEvent())) {
                        if (KeyModifier.SHIFT.isActive(KeyConflictContext.GUI)) {
                            // Shift cycles backward through the bag, a plain press forward.
                            bagItem.cycleItem(hoveredItem, -1);
                        } else {
                            bagItem.cycleItem(hoveredItem, 1);
                        }
                        // A bag in the player's own inventory tells the server of its new
                        // selection, as the radial menu does.
                        if (hoveredSlot.container instanceof Inventory && hoveredItem.has(ModDataComponents.QUICK_SELECT_BAG_CONTENTS)) {
                            ClientPacketDistributor.sendToServer(new C2SActionOnReleasePacket(
                                    hoveredItem.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS).currentSlot(), hoveredSlot.getContainerSlot()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true once a menu has been scheduled, which tells onKeyInput not to try the other
     * hand.
     */
    private static boolean radialMenu(Minecraft mc, int slot, Player player) {
        ItemStack stack = player.getInventory().getItem(slot);

        if (stack.getItem() instanceof QuickSelectBagItem bagItem &&
            stack.has(ModDataComponents.QUICK_SELECT_BAG_CONTENTS)) {
            QuickSelectBagContents contents = stack.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS);
            // A bag with one entry or none opens no menu, as there is nothing to pick between.
            if (contents != null && contents.size() > 1) {
                // The screen is opened through mc.execute so it is set on the client thread.
                mc.execute(() ->
                        mc.setScreenAndShow(new RadialScreen(
                                stack.getHoverName(),
                                stack,
                                contents,
                                slot
                        ))
                );
                return true;
            }
        }
        // A held bow or crossbow opens the menu for the first quiver in inventory order that has
        // more than one entry, matching the server's first-quiver rule only when earlier quivers
        // hold one entry or fewer.
        if (stack.getItem() instanceof BowItem || stack.getItem() instanceof CrossbowItem) {
            Inventory inv = player.getInventory();
            for (int i = 0; i < inv.getContainerSize(); i++) {
                ItemStack quiver = inv.getItem(i);
                if (quiver.getItem() instanceof QuiverItem && quiver.has(ModDataComponents.QUICK_SELECT_BAG_CONTENTS)) {
                    QuickSelectBagContents contents = quiver.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS);
                    if (contents != null && contents.size() > 1) {
                        // The index is copied so the lambda captures an effectively final value;
                        // the screen receives the quiver's own inventory slot rather than the
                        // weapon's.
                        int quiverSlot = i;
                        mc.execute(() ->
                                mc.setScreenAndShow(new RadialScreen(
                                        Component.translatable("item.mauismagicbags.quiver"),
                                        quiver,
                                        contents,
                                        quiverSlot
                                ))
                        );
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
