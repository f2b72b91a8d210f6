/*
 * Exercises the wallet through real inventory slots. wallet(n) builds a wallet holding n emeralds
 * split into stacks of 64, weight reads back the total, and tooltip renders the hover lines as
 * strings. Menu exposes the first few slots of the player's inventory, so clicks and
 * moveItemStackTo act on the same slots the tests read. The cases cover right-click insert and
 * extract, pickups spread across several wallets along with the packets they send, shift-clicks,
 * merchant payments, and destroyed dropped bags.
 */
package com.alnevia.magicbags.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alnevia.magicbags.component.ModDataComponents;
import com.alnevia.magicbags.item.component.WalletContents;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundTakeItemEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.loader.Loader;

/** J2-J6: the wallet in menus, pickups, shift-clicks, trades, and destroyed dropped bags. */
class WalletJobsTest {
    @BeforeAll
    static void load() throws Exception {
        Loader.load(Dist.CLIENT);
    }

    /** A menu over the first slots of a player's inventory. */
    static class Menu extends AbstractContainerMenu {
        /**
         * The player's own inventory, so menu slot i and inventory slot i are the same slot.
         */
        final Inventory box;

        Menu(Player player, int size) {
            box = player.getInventory();
            for (int i = 0; i < size; i++) addSlot(new Slot(box, i, 0, 0));
        }

        /**
         * Exposes the protected moveItemStackTo. It fills slots from start up to end (exclusive)
         * in forward order and returns whether anything moved.
         */
        boolean shiftMove(ItemStack stack, int start, int end) {
            return moveItemStackTo(stack, start, end, false);
        }
    }

    static ItemStack wallet(int emeralds) {
        List<ItemStack> stacks = new ArrayList<>();
        // For example, 100 gives stacks of 64 and 36, and 0 gives an empty list.
        for (int n = emeralds; n > 0; n -= 64) stacks.add(new ItemStack(Items.EMERALD, Math.min(64, n)));
        ItemStack wallet = new ItemStack(ModItems.WALLET.get());
        wallet.set(ModDataComponents.WALLET_CONTENTS, new WalletContents(stacks));
        return wallet;
    }

    static int weight(ItemStack wallet) {
        return wallet.get(ModDataComponents.WALLET_CONTENTS).weight();
    }

    static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // Collects each line appendHoverText emits and turns it into plain text.
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, lines::add, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void j2RightClicksMoveEmeraldsInAndOneStackOut() {
        Player player = new Player(new ServerLevel());
        Menu menu = new Menu(player, 3);
        ItemStack wallet = wallet(0);
        menu.box.setItem(0, new ItemStack(Items.EMERALD, 64));
        menu.setCarried(wallet);
        // Right-clicking the carried wallet onto 64 emeralds takes all of them.
        menu.clicked(0, ClickAction.SECONDARY, player);
        assertTrue(menu.box.getItem(0).isEmpty());
        assertEquals(64, weight(wallet));
        assertTrue(wallet.getItem().isBarVisible(wallet));
        // Right-clicking an empty slot with the wallet puts one stack of 64 back out, leaving the
        // wallet empty and its bar hidden.
        menu.clicked(1, ClickAction.SECONDARY, player);
        assertEquals(64, menu.box.getItem(1).getCount());
        assertFalse(wallet.getItem().isBarVisible(wallet));

        // The wallet holds at most 3456, so 3450 leaves room for 6: right-clicking with 64 carried
        // stores 6 and leaves 58 on the cursor.
        ItemStack nearlyFull = wallet(3450);
        menu.box.setItem(2, nearlyFull);
        menu.setCarried(menu.box.removeItem(1, 64));
        menu.clicked(2, ClickAction.SECONDARY, player);
        assertEquals(58, menu.getCarried().getCount());
        assertEquals(3456, weight(nearlyFull));
        // A full wallet shows a bar width of 13 and the tooltip line "Full".
        assertEquals(13, nearlyFull.getItem().getBarWidth(nearlyFull));
        assertEquals(List.of("3456/3456", "Full"), tooltip(nearlyFull));
        menu.setCarried(ItemStack.EMPTY);
        // A right-click with an empty cursor takes 58 out, leaving 3398.
        menu.clicked(2, ClickAction.SECONDARY, player);
        assertEquals(58, menu.getCarried().getCount());
        assertEquals(3398, weight(nearlyFull));

        // A diamond is refused, so the click falls back to a plain swap.
        menu.box.setItem(0, new ItemStack(Items.DIAMOND));
        menu.setCarried(wallet);
        menu.clicked(0, ClickAction.SECONDARY, player);
        assertSame(wallet, menu.box.getItem(0));
        assertEquals(Items.DIAMOND, menu.getCarried().getItem());
        // The refused diamond swaps places with the wallet, which stays empty.
        assertEquals(0, weight(wallet));
    }

    @Test
    void j3PickedUpEmeraldsFillTheOffhandWalletThenTheLowestSlotThenTheInventory() {
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        Inventory inventory = player.getInventory();
        // Room left: offhand 56, slot 1 none, slot 3 four, slot 7 one.
        ItemStack offhand = wallet(3400), slot3 = wallet(3452), slot7 = wallet(3455);
        inventory.setItem(Inventory.SLOT_OFFHAND, offhand);
        inventory.setItem(1, wallet(3456));
        inventory.setItem(3, slot3);
        inventory.setItem(7, slot7);
        touch(level, player, 58);
        // Of 58 picked up, 56 fill the offhand wallet and 2 go to slot 3; the full wallet in slot
        // 1 is skipped.
        assertEquals(List.of(3456, 3454, 3455), List.of(weight(offhand), weight(slot3), weight(slot7)));
        touch(level, player, 10);
        assertEquals(List.of(3456, 3456), List.of(weight(slot3), weight(slot7)));
        // Of 10 more, 2 fill slot 3, 1 fills slot 7, and the last 7 land in plain slot 0.
        assertEquals(7, inventory.getItem(0).getCount());
        // The second pickup sends two packets: 3 for the wallet share and 7 for the plain slot.
        assertEquals(List.of(58, 3, 7), level.getChunkSource().sentPackets.stream()
                .map(p -> ((ClientboundTakeItemEntityPacket) p).amount()).toList());
    }

    /**
     * Each pickup must take the whole stack, or the entity would not be removed.
     */
    static void touch(ServerLevel level, Player player, int emeralds) {
        ItemEntity entity = new ItemEntity(level, 0, 0, 0, new ItemStack(Items.EMERALD, emeralds));
        level.addFreshEntity(entity);
        entity.playerTouch(player);
        assertTrue(entity.isRemoved());
    }

    @Test
    void j4ShiftClickedEmeraldsGoIntoAWalletBeforeAnyPlainSlot() {
        Menu menu = new Menu(new Player(new ServerLevel()), 4);
        ItemStack wallet = wallet(3440);
        menu.box.setItem(1, wallet);
        menu.box.setItem(2, new ItemStack(Items.EMERALD, 10));
        ItemStack moved = new ItemStack(Items.EMERALD, 64);
        // The wallet has room for 16 of the 64; the other 48 join the 10 in slot 2 to make 58, and
        // slot 0 stays empty.
        assertTrue(menu.shiftMove(moved, 0, 4));
        assertTrue(moved.isEmpty());
        assertEquals(3456, weight(wallet));
        assertEquals(58, menu.box.getItem(2).getCount());
        assertTrue(menu.box.getItem(0).isEmpty());
        // Only the wallet takes these, so only the woven code can report the change.
        ItemStack empty = wallet(0);
        menu.box.setItem(3, empty);
        // The range 3 to 4 covers only slot 3, which holds the empty wallet.
        assertTrue(menu.shiftMove(new ItemStack(Items.EMERALD, 5), 3, 4));
        assertEquals(5, weight(empty));
    }

    @Test
    void j5AWalletPaysEmeraldPricesOnly() {
        MerchantOffer offer = new MerchantOffer(new ItemCost(Items.EMERALD, 20), Optional.empty());
        ItemStack wallet = wallet(30);
        assertTrue(new ItemCost(Items.EMERALD, 1).test(wallet));
        assertTrue(offer.satisfiedBy(wallet, ItemStack.EMPTY));
        // Paying the price of 20 takes the wallet from 30 down to 10.
        assertTrue(offer.take(wallet, ItemStack.EMPTY));
        assertEquals(10, weight(wallet));
        assertFalse(offer.satisfiedBy(wallet, ItemStack.EMPTY));
        // With 10 left, the price of 20 is neither met nor taken, and the weight stays as it was.
        assertFalse(offer.take(wallet, ItemStack.EMPTY));
        assertEquals(10, weight(wallet));

        MerchantOffer diamonds = new MerchantOffer(new ItemCost(Items.DIAMOND, 1), Optional.empty());
        assertFalse(new ItemCost(Items.DIAMOND, 1).test(wallet));
        assertFalse(diamonds.take(wallet, ItemStack.EMPTY));
        assertEquals(10, weight(wallet));

        // A wallet on one side does not waive the other side's price.
        MerchantOffer twoPrices = new MerchantOffer(new ItemCost(Items.EMERALD, 5), Optional.of(new ItemCost(Items.DIAMOND, 1)));
        ItemStack full = wallet(30), diamond = new ItemStack(Items.DIAMOND);
        assertFalse(twoPrices.satisfiedBy(full, ItemStack.EMPTY));
        assertFalse(twoPrices.take(full, ItemStack.EMPTY));
        assertEquals(30, weight(full));
        assertTrue(twoPrices.satisfiedBy(full, diamond));
        assertTrue(twoPrices.take(full, diamond));
        // Five emeralds come out of the wallet and the single diamond is used up from the second
        // stack.
        assertEquals(25, weight(full));
        assertTrue(diamond.isEmpty());
    }

    @Test
    void j6DestroyedDroppedBagsSpillTheirContentsAndAreEmptied() {
        ServerLevel level = new ServerLevel();
        ItemStack wallet = wallet(100);
        ItemStack quiver = QuickSelectBagJobsTest.bag(ModItems.QUIVER.get(), new ItemStack(Items.ARROW, 10), new ItemStack(ModItems.COPPER_ARROW.get(), 5));
        for (ItemStack bag : List.of(wallet, quiver)) {
            ItemEntity dropped = new ItemEntity(level, 1, 2, 3, bag);
            level.addFreshEntity(dropped);
            // Five generic damage destroys the dropped bag.
            dropped.hurtServer(level, level.damageSources().generic(), 5);
            assertTrue(dropped.isRemoved());
        }
        // The original wallet and quiver stacks are emptied, not copies of them.
        assertEquals(0, weight(wallet));
        assertTrue(quiver.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS).isEmpty());
        // Spilled stacks appear in drop order: the wallet's 64 and 36 emeralds, then the quiver's
        // 10 arrows and 5 copper arrows.
        assertEquals(List.of("64 minecraft:emerald", "36 minecraft:emerald", "10 minecraft:arrow", "5 mauismagicbags:copper_arrow"),
                level.getAllEntities().stream().map(e -> ((ItemEntity) e).getItem().toString()).toList());
    }
}
