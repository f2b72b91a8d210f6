/*
 * Opens the radial menu by pressing the R key with bags in a joined player's inventory, moves the
 * mouse to a chosen angle, and checks both the frame that MC.extractGui records and the index each
 * bag stores once R is released. MC, join, press, release and selected are inherited from
 * ClientTestBase. The second test writes a config file into a temporary game directory and reloads
 * configs. Its finally block clears the property and reloads again, so later tests run on the
 * default config.
 */
package com.alnevia.magicbags.client;

import static com.alnevia.magicbags.item.QuickSelectBagJobsTest.bag;
import static com.alnevia.magicbags.item.QuickSelectBagJobsTest.potion;
import static org.junit.jupiter.api.Assertions.*;

import com.alnevia.magicbags.item.ModItems;
import com.alnevia.magicbags.screen.custom.RadialScreen;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor.Drawn;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;
import standin.loader.Loader;

/** J13 radial menu and J27 its config. */
class RadialMenuTest extends ClientTestBase {
    /**
     * The key that opens the menu while held; releasing it picks the hovered entry.
     */
    static final int R = GLFW.GLFW_KEY_R;

    /**
     * Takes the first n of three fixed potions in order, so entry 0 is Swiftness, 1 is
     * Regeneration and 2 is Healing; asking for more than three makes subList throw.
     */
    static ItemStack pouch(int potions) {
        return bag(ModItems.POTION_POUCH.get(), List.of(potion(Items.POTION, Potions.SWIFTNESS), potion(Items.POTION, Potions.REGENERATION), potion(Items.POTION, Potions.HEALING))
                .subList(0, potions).toArray(ItemStack[]::new));
    }

    /** A frame with the mouse 60 pixels from the centre at the given angle (degrees clockwise from east). */
    static List<Drawn> frameWithMouseAt(double degrees) {
        // Screen y grows downward, so -90 degrees puts the mouse 60 pixels straight above the
        // centre (the top entry), and 30 degrees puts it about 52 pixels right and 30 pixels down.
        MC.mouseHandler.setPos(MC.width / 2 + 60 * Math.cos(Math.toRadians(degrees)), MC.height / 2 + 60 * Math.sin(Math.toRadians(degrees)));
        return MC.extractGui(0).drawn;
    }

    /**
     * Keeps draw order. Subjects of "blit" records are textures and subjects of "text" records are
     * strings, which is why they compare equal to plain string lists.
     */
    static List<Object> drawn(List<Drawn> drawn, String what) {
        return drawn.stream().filter(d -> d.what().equals(what)).map(Drawn::subject).toList();
    }

    @Test
    void releasingTheKeySelectsTheHoveredEntry() {
        Inventory inventory = join().getInventory();
        inventory.setItem(0, pouch(3));
        press(R);
        assertInstanceOf(RadialScreen.class, MC.screen);
        // Entry 0 is at the top, so with three entries entry 1 is at 30 degrees.
        List<Drawn> frame = frameWithMouseAt(30);
        // One blit per entry, each using the texture made for a three-entry ring.
        assertEquals(3, drawn(frame, "blit").size());
        drawn(frame, "blit").forEach(t -> assertEquals("mauismagicbags:textures/gui/radial_menu/radial_3.png", t.toString()));
        // The hovered entry's item is drawn scaled by 2.5 on the pose matrix, so m00 == 2.5
        // singles it out.
        Drawn raised = frame.stream().filter(d -> d.what().equals("item") && d.pose().m00() == 2.5F).findFirst().orElseThrow();
        assertTrue(ItemStack.isSameItemSameComponents(potion(Items.POTION, Potions.REGENERATION), (ItemStack) raised.subject()));
        // By default only the hovered entry's label is drawn.
        assertEquals(List.of("Regeneration (0:45)"), drawn(frame, "text"));
        release(R);
        assertNull(MC.screen);
        // Releasing R closes the screen and writes the hovered index, 1, into the pouch.
        assertEquals(1, selected(inventory.getItem(0)));

        inventory.setItem(0, pouch(1));
        press(R);
        release(R);
        assertNull(MC.screen, "one entry opens nothing");

        // Shift tries the offhand first; the top entry is entry 0.
        inventory.setItem(0, pouch(2));
        // Both hands hold two-entry pouches, so the selection shows which hand the menu served.
        inventory.setItem(Inventory.SLOT_OFFHAND, pouch(2));
        press(GLFW.GLFW_KEY_LEFT_SHIFT);
        press(R);
        frameWithMouseAt(-90);
        release(R);
        // The offhand pouch now holds entry 0, the top one, while the main-hand pouch reads 1, so
        // the menu acted on the offhand.
        assertEquals(List.of(1, 0), List.of(selected(inventory.getItem(0)), selected(inventory.getItem(Inventory.SLOT_OFFHAND))));
        // Shift is released so the quiver case below goes through the normal path.
        release(GLFW.GLFW_KEY_LEFT_SHIFT);

        // A held bow opens the first quiver with more than one entry.
        inventory.setItem(0, new ItemStack(Items.BOW));
        // The quiver in slot 7 has a single entry and is passed over in favour of slot 8, which
        // has two.
        inventory.setItem(7, bag(ModItems.QUIVER.get(), new ItemStack(Items.ARROW)));
        inventory.setItem(8, bag(ModItems.QUIVER.get(), new ItemStack(Items.ARROW), new ItemStack(ModItems.HOMING_ARROW.get())));
        press(R);
        assertEquals("Quiver", MC.screen.getTitle().getString());
        frameWithMouseAt(-90);
        release(R);
        assertEquals(0, selected(inventory.getItem(8)));
    }

    @Test
    void configShowsEveryLabel(@TempDir Path dir) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        // A one-line TOML file that turns on every label.
        Files.writeString(dir.resolve("config/mauismagicbags-common.toml"), "radial_menu_labels_always_visible = true\n");
        System.setProperty("standin.gameDir", dir.toString());
        try {
            Loader.get().loadConfigs();
            join().getInventory().setItem(0, pouch(3));
            press(R);
            // All three labels are drawn. The hovered one, Regeneration (entry 1), comes last,
            // after the others in entry order.
            assertEquals(List.of("Speed (3:00)", "Instant Health", "Regeneration (0:45)"), drawn(frameWithMouseAt(30), "text"));
        } finally {
            // Runs even when an assertion fails, so the temporary directory never leaks into other
            // tests.
            System.clearProperty("standin.gameDir");
            Loader.get().loadConfigs();
        }
    }
}
