/*
 * Covers the potion pouch and the quiver through their QuickSelectBagContents component. The
 * public helpers potion and bag are also used by other tests to build filled bags. bag copies the
 * item's existing component into a Mutable, inserts each stack and writes an immutable copy back,
 * so any stack that tryInsert refuses is simply left out. clickOntoBag reuses WalletJobsTest.Menu,
 * whose slot 0 is the player's inventory slot 0. The pouch cooldown lives in a player attachment
 * and falls by one per inventoryTick.
 */
package com.alnevia.magicbags.item;

import static com.alnevia.magicbags.item.WalletJobsTest.tooltip;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alnevia.magicbags.attachment.ModAttachments;
import com.alnevia.magicbags.component.ModDataComponents;
import com.alnevia.magicbags.item.component.QuickSelectBagContents;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownLingeringPotion;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownSplashPotion;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.loader.Loader;

/** J7-J11: the potion pouch and the quiver. */
public class QuickSelectBagJobsTest {
    @BeforeAll
    static void load() throws Exception {
        Loader.load(Dist.CLIENT);
    }

    public static ItemStack potion(Item item, Holder<Potion> potion) {
        return PotionContents.createItemStack(item, potion);
    }

    public static ItemStack bag(Item bag, ItemStack... contents) {
        ItemStack stack = new ItemStack(bag);
        // Starts from whatever component the new stack already carries for this item.
        QuickSelectBagContents.Mutable mutable = new QuickSelectBagContents.Mutable(stack.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS));
        // tryInsert's result is ignored, so refused contents do not fail the helper.
        for (ItemStack content : contents) mutable.tryInsert(content);
        stack.set(ModDataComponents.QUICK_SELECT_BAG_CONTENTS, mutable.toImmutable());
        return stack;
    }

    static QuickSelectBagContents contents(ItemStack bag) {
        return bag.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS);
    }

    /** Right-clicks the carried stack onto the bag in slot 0; returns what the cursor holds after. */
    static ItemStack clickOntoBag(WalletJobsTest.Menu menu, ItemStack carried, Player player) {
        menu.setCarried(carried);
        // A secondary click is a right-click of the carried stack onto slot 0.
        menu.clicked(0, ClickAction.SECONDARY, player);
        return menu.getCarried();
    }

    @Test
    void j7ThePouchStoresPotionsOnlyAndShowsTheSelectedOne() {
        Player player = new Player(new ServerLevel());
        WalletJobsTest.Menu menu = new WalletJobsTest.Menu(player, 1);
        ItemStack pouch = new ItemStack(ModItems.POTION_POUCH.get());
        menu.box.setItem(0, pouch);
        // An empty cursor after the click means the pouch took the whole stack.
        assertTrue(clickOntoBag(menu, potion(Items.POTION, Potions.SWIFTNESS), player).isEmpty());
        assertTrue(clickOntoBag(menu, potion(Items.POTION, Potions.STRONG_SWIFTNESS), player).isEmpty());
        // The last potion inserted, Strong Swiftness, is the one shown: its name is Potion of
        // Swiftness and its effect Speed II for 1:30.
        assertEquals(List.of("Potion of Swiftness", "Speed II (1:30)"), tooltip(pouch));
        // An emerald is refused, so the click falls back to a plain swap.
        assertSame(pouch, clickOntoBag(menu, new ItemStack(Items.EMERALD), player));
        // The refused emerald leaves the pouch at its two potions.
        assertEquals(2, contents(pouch).size());
    }

    @Test
    void j8DrinkingTakesOnePotionGivesABottleAndKeepsThePouch() {
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        ItemStack pouch = bag(ModItems.POTION_POUCH.get(), potion(Items.POTION, Potions.SWIFTNESS), potion(Items.POTION, Potions.SWIFTNESS));
        player.setItemInHand(InteractionHand.MAIN_HAND, pouch);
        // CONSUME starts the drinking use; completeUsingItem then finishes it at once.
        assertEquals(InteractionResult.CONSUME, pouch.getItem().use(level, player, InteractionHand.MAIN_HAND));
        player.completeUsingItem();
        // 3600 ticks is the 3:00 of a Swiftness potion.
        assertEquals(3600, player.getEffect(MobEffects.SPEED).getDuration());
        assertEquals(1, contents(pouch).getCurrentItem().getCount());
        // The empty bottle lands in inventory slot 1 rather than replacing the pouch.
        assertEquals(Items.GLASS_BOTTLE, player.getInventory().getItem(1).getItem());
        // Drinking sets a cooldown of 12, and one inventoryTick brings it down to 11.
        assertEquals(12, player.getData(ModAttachments.POTION_POUCH_COOLDOWN));
        pouch.getItem().inventoryTick(pouch, level, player, EquipmentSlot.MAINHAND);
        assertEquals(11, player.getData(ModAttachments.POTION_POUCH_COOLDOWN));
        assertSame(pouch, player.getItemInHand(InteractionHand.MAIN_HAND));
        assertEquals(1, pouch.getCount());
    }

    @Test
    void j9SplashAndLingeringPotionsAreThrownFromThePouch() {
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        ItemStack splash = potion(Items.SPLASH_POTION, Potions.SWIFTNESS), lingering = potion(Items.LINGERING_POTION, Potions.SWIFTNESS);
        ItemStack pouch = bag(ModItems.POTION_POUCH.get(), splash.copy(), lingering.copy());
        player.setItemInHand(InteractionHand.MAIN_HAND, pouch);
        // Lingering is thrown first because the last entry inserted is the selected one. Before
        // each throw, the loop drains any cooldown left over from the previous one.
        for (ItemStack thrown : List.of(lingering, splash)) {
            while (player.getData(ModAttachments.POTION_POUCH_COOLDOWN) > 0) pouch.getItem().inventoryTick(pouch, level, player, EquipmentSlot.MAINHAND);
            assertEquals(InteractionResult.SUCCESS, pouch.getItem().use(level, player, InteractionHand.MAIN_HAND));
            // The thrown potion is the newest entity in the level.
            ThrowableItemProjectile projectile = (ThrowableItemProjectile) level.getAllEntities().getLast();
            assertEquals(thrown == splash ? ThrownSplashPotion.class : ThrownLingeringPotion.class, projectile.getClass());
            assertTrue(ItemStack.matches(thrown, projectile.getItem()));
            assertSame(player, projectile.getOwner());
            // A throw sets a cooldown of 8, shorter than drinking's 12.
            assertEquals(8, player.getData(ModAttachments.POTION_POUCH_COOLDOWN));
            QuickSelectBagContents before = contents(pouch);
            assertEquals(InteractionResult.FAIL, pouch.getItem().use(level, player, InteractionHand.MAIN_HAND), "refused while cooling down");
            // A refused use leaves the very same component instance, so nothing was written to the
            // pouch.
            assertSame(before, contents(pouch));
        }
        // Both throws together have emptied the pouch.
        assertTrue(contents(pouch).isEmpty());
    }

    @Test
    void j10TheQuiverStoresArrowsOnlyAndShowsATippedArrowsPotion() {
        Player player = new Player(new ServerLevel());
        WalletJobsTest.Menu menu = new WalletJobsTest.Menu(player, 1);
        ItemStack quiver = new ItemStack(ModItems.QUIVER.get());
        menu.box.setItem(0, quiver);
        assertTrue(clickOntoBag(menu, new ItemStack(Items.ARROW, 10), player).isEmpty());
        assertTrue(clickOntoBag(menu, potion(Items.TIPPED_ARROW, Potions.SWIFTNESS), player).isEmpty());
        assertEquals(List.of("Arrow of Swiftness", "Speed (3:00)"), tooltip(quiver));
        // A drinkable potion is refused by the quiver and swapped back onto the cursor.
        assertSame(quiver, clickOntoBag(menu, potion(Items.POTION, Potions.SWIFTNESS), player));
        assertEquals(2, contents(quiver).size());
    }

    @Test
    void j11PickedUpAndAddedArrowsGoIntoAQuiverThenPlainSlots() {
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        ItemStack quiver = new ItemStack(ModItems.QUIVER.get());
        quiver.set(ModDataComponents.QUICK_SELECT_BAG_CONTENTS, QuickSelectBagContents.EMPTY(1, 1));
        // The quiver sits in slot 2, which leaves slot 0 free to take the overflow.
        player.getInventory().setItem(2, quiver);
        ItemEntity arrows = new ItemEntity(level, 0, 0, 0, new ItemStack(Items.ARROW, 60));
        level.addFreshEntity(arrows);
        arrows.playerTouch(player);
        assertTrue(arrows.isRemoved());
        // All 60 picked-up arrows go into the quiver's current stack, and the item entity is
        // removed.
        assertEquals(60, contents(quiver).getCurrentItem().getCount());
        assertTrue(player.getInventory().add(new ItemStack(Items.ARROW, 10)));
        assertEquals(64, contents(quiver).getCurrentItem().getCount());
        // Of the 10 added arrows, 4 fill the quiver's stack from 60 to 64 and the other 6 go to
        // plain slot 0.
        assertEquals(6, player.getInventory().getItem(0).getCount());
    }
}
