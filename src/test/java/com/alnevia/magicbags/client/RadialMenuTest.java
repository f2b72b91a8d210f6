package com.alnevia.magicbags.client;

import static org.junit.jupiter.api.Assertions.*;

import com.alnevia.magicbags.MauisMagicBagsUtils;
import com.alnevia.magicbags.item.ModItems;
import com.alnevia.magicbags.screen.custom.RadialScreen;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor.Drawn;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import standin.loader.Loader;

/** J13 radial menu and J27 its config. */
class RadialMenuTest extends ClientTestBase {
    static final int R = GLFW.GLFW_KEY_R;

    /** Points the mouse 60 pixels from the centre, at the given angle (degrees clockwise from east). */
    static List<Drawn> frameWithMouseAt(double degrees) {
        MC.mouseHandler.setPos(MC.width / 2 + 60 * Math.cos(Math.toRadians(degrees)), MC.height / 2 + 60 * Math.sin(Math.toRadians(degrees)));
        return MC.extractGui(0).drawn;
    }

    static List<String> texts(List<Drawn> drawn) {
        return drawn.stream().filter(d -> d.what().equals("text")).map(d -> (String) d.subject()).toList();
    }

    static List<String> labels(ItemStack potion) {
        return MauisMagicBagsUtils.getPotionEffects(potion).stream().map(Component::getString).toList();
    }

    @Test
    void releasingTheKeySelectsTheHoveredEntry() {
        LocalPlayer player = join();
        ItemStack pouch = bag(ModItems.POTION_POUCH.get(), potion(Potions.SWIFTNESS), potion(Potions.REGENERATION), potion(Potions.HEALING));
        player.getInventory().setItem(0, pouch);
        press(R);
        assertInstanceOf(RadialScreen.class, MC.screen);
        // Entry 0 is at the top, so with three entries entry 1 is at 30 degrees.
        List<Drawn> drawn = frameWithMouseAt(30);
        List<Drawn> plates = drawn.stream().filter(d -> d.what().equals("blit")).toList();
        assertEquals(3, plates.size());
        plates.forEach(p -> assertEquals("mauismagicbags:textures/gui/radial_menu/radial_3.png", p.subject().toString()));
        Drawn raised = drawn.stream().filter(d -> d.what().equals("item") && d.pose().m00() == 2.5F).findFirst().orElseThrow();
        assertTrue(ItemStack.isSameItemSameComponents(potion(Potions.REGENERATION), (ItemStack) raised.subject()));
        assertEquals(labels(potion(Potions.REGENERATION)), texts(drawn));
        assertFalse(texts(drawn).isEmpty());

        release(R);
        assertNull(MC.screen);
        assertEquals(1, selected(player.getInventory().getItem(0)));

        // A bag with one entry opens nothing.
        player.getInventory().setItem(0, bag(ModItems.POTION_POUCH.get(), potion(Potions.HEALING)));
        press(R);
        release(R);
        assertNull(MC.screen);

        // Shift tries the offhand first.
        player.getInventory().setItem(0, bag(ModItems.POTION_POUCH.get(), potion(Potions.SWIFTNESS), potion(Potions.HEALING)));
        player.getInventory().setItem(Inventory.SLOT_OFFHAND, bag(ModItems.POTION_POUCH.get(), potion(Potions.SWIFTNESS), potion(Potions.HEALING)));
        press(GLFW.GLFW_KEY_LEFT_SHIFT);
        press(R);
        release(GLFW.GLFW_KEY_LEFT_SHIFT);
        frameWithMouseAt(-90);
        release(R);
        assertEquals(0, selected(player.getInventory().getItem(Inventory.SLOT_OFFHAND)));
        assertEquals(1, selected(player.getInventory().getItem(0)));

        // A held bow opens the menu of the first quiver with more than one entry.
        player.getInventory().setItem(0, new ItemStack(Items.BOW));
        player.getInventory().setItem(7, bag(ModItems.QUIVER.get(), new ItemStack(Items.ARROW, 5)));
        player.getInventory().setItem(8, bag(ModItems.QUIVER.get(), new ItemStack(Items.ARROW, 5), new ItemStack(ModItems.HOMING_ARROW.get(), 3)));
        press(R);
        assertEquals("Quiver", MC.screen.getTitle().getString());
        frameWithMouseAt(-90);
        release(R);
        assertEquals(0, selected(player.getInventory().getItem(8)));
    }

    @Test
    void configShowsEveryLabel(@org.junit.jupiter.api.io.TempDir Path dir) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/mauismagicbags-common.toml"), "radial_menu_labels_always_visible = true\n");
        System.setProperty("standin.gameDir", dir.toString());
        try {
            Loader.get().loadConfigs();
            join().getInventory().setItem(0, bag(ModItems.POTION_POUCH.get(), potion(Potions.SWIFTNESS), potion(Potions.REGENERATION), potion(Potions.HEALING)));
            press(R);
            List<String> texts = texts(frameWithMouseAt(30));
            release(R);
            for (var potion : List.of(Potions.SWIFTNESS, Potions.REGENERATION, Potions.HEALING)) {
                assertTrue(texts.containsAll(labels(potion(potion))), texts.toString());
            }
        } finally {
            System.clearProperty("standin.gameDir");
            Loader.get().loadConfigs();
        }
    }
}
