/*
 * Checks, through small hand-built bags and wallets, how QuickSelectBagContents and WalletContents
 * take items in, give them out and move the selection. Each test builds an immutable component,
 * wraps it in its Mutable, calls the operations and compares the outcome with a string from show
 * or state. One assertion can then check the order of entries, their counts and, for bags, the
 * selected slot.
 */
package com.alnevia.magicbags.item.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.loader.Loader;

/** The rules of the bags' contents. Entries are written "a" arrows, "e" emeralds, "d" diamonds + count. */
class BagContentsRulesTest {
    @BeforeAll
    static void load() throws Exception {
        Loader.load(Dist.CLIENT);
    }

    static ItemStack a(int n) { return new ItemStack(Items.ARROW, n); }
    static ItemStack e(int n) { return new ItemStack(Items.EMERALD, n); }
    static ItemStack d(int n) { return new ItemStack(Items.DIAMOND, n); }

    /**
     * Each stack becomes its letter and count, and trim drops the leading space. An empty list
     * gives an empty string. Any item that is neither an arrow nor an emerald is written as d.
     */
    static String show(Iterable<ItemStack> items) {
        StringBuilder b = new StringBuilder();
        for (ItemStack s : items) b.append(s.is(Items.ARROW) ? " a" : s.is(Items.EMERALD) ? " e" : " d").append(s.getCount());
        return b.toString().trim();
    }

    /** A bag of 4 entries whose entries hold 4 normal stacks (256 arrows). */
    static QuickSelectBagContents.Mutable bag(int current, ItemStack... items) {
        // List.of rejects null elements, so every argument must be a real ItemStack.
        return new QuickSelectBagContents.Mutable(new QuickSelectBagContents(List.of(items), current, 4, 4));
    }

    /**
     * The slot is read through toImmutable, so it is the value after toImmutable brings it into
     * range, not the raw one held by the Mutable.
     */
    static String state(QuickSelectBagContents.Mutable bag) {
        QuickSelectBagContents c = bag.toImmutable();
        return show(c.items()) + " @" + c.currentSlot();
    }

    @Test
    void bagTakesWholeStacksWhileEntriesAreFreeThenOnlyTopsUpAMatchingEntryBelowItsCap() {
        // The expected numbers fit a limit of two entries and 256 per entry. All 10 diamonds fit
        // while an entry is free. With both entries used, only the arrow entry can grow, by 256 -
        // 250 = 6. Diamonds get 0, and an entry already at 256 takes nothing.
        QuickSelectBagContents free = new QuickSelectBagContents(List.of(a(250)), 2, 4);
        QuickSelectBagContents full = new QuickSelectBagContents(List.of(a(250), e(5)), 2, 4);
        QuickSelectBagContents capped = new QuickSelectBagContents(List.of(a(256), e(5)), 2, 4);
        assertEquals(10, free.getAmountThatFits(d(10)));
        assertEquals(6, full.getAmountThatFits(a(10)));
        assertEquals(0, full.getAmountThatFits(d(10)));
        assertEquals(0, capped.getAmountThatFits(a(1)));
    }

    @Test
    void tryInsertAtMergesPushesTheOverflowToTheSlotOrTheEndAndSelectsTheEntryLastWritten() {
        QuickSelectBagContents.Mutable atSlot = bag(0, a(250), e(5));
        ItemStack in = a(10);
        // Of the 10 arrows, 6 top up a250 to 256. The other 4 become a new entry at slot 1,
        // pushing e5 to slot 2, and the selection lands on that a4.
        assertEquals(10, atSlot.tryInsertAt(in, 1));
        assertEquals(0, in.getCount());
        assertEquals("a256 a4 e5 @1", state(atSlot));

        QuickSelectBagContents.Mutable atEnd = bag(0, a(250), e(5));
        // Without a slot, the 4 left over go to the end, so e5 keeps slot 1.
        atEnd.tryInsert(a(10));
        assertEquals("a256 e5 a4 @2", state(atEnd));

        QuickSelectBagContents.Mutable merge = bag(0, e(5), a(10));
        // The matching a10 entry has room for all 3, so no entry is added and the selection moves
        // to it.
        merge.tryInsert(a(3));
        assertEquals("e5 a13 @1", state(merge));

        ItemStack kept = a(3);
        // Slot 4 is past the end and -2 is negative. Both are expected to insert nothing, unlike
        // select, which reads negative slots from the end.
        assertEquals(0, merge.tryInsertAt(kept, 4));
        assertEquals(0, merge.tryInsertAt(kept, -2));
        assertEquals(3, kept.getCount());
        assertEquals("e5 a13 @1", state(merge));
    }

    @Test
    void removeOneAtGivesOneNormalStackPutsTheRestBackAndStepsTheSelectionBackWhenTheEntryIsGone() {
        QuickSelectBagContents held = new QuickSelectBagContents(List.of(a(200), e(5)), 1, 4, 4);
        QuickSelectBagContents.Mutable big = new QuickSelectBagContents.Mutable(held);
        // One normal stack of 64 comes out of a200, and the other 136 stay in slot 0.
        assertEquals(64, big.removeOneAt(0).getCount());
        assertEquals("a136 e5 @0", state(big));
        assertEquals("a200 e5", show(held.items()), "the component it was made from is untouched");

        QuickSelectBagContents.Mutable gone = bag(2, a(10), e(5), d(3));
        // e5 is under one stack, so all 5 come out and the entry goes. d3 moves down to slot 1,
        // and the selection steps from 2 to 1, still on d3.
        assertEquals(5, gone.removeOneAt(1).getCount());
        assertEquals("a10 d3 @1", state(gone));
    }

    @Test
    void selectionCountsNegativeSlotsFromTheEndAndWraps() {
        QuickSelectBagContents.Mutable b = bag(0, a(1), e(1), d(1));
        // With 3 entries, -1 reads as 3 - 1 = slot 2.
        b.select(-1);
        assertEquals(2, b.toImmutable().currentSlot());
        // One step on from the last slot wraps to 0.
        b.incrementCurrentSlot();
        assertEquals(0, b.toImmutable().currentSlot());
        b.incrementCurrentSlot(-1); // -1 until toImmutable brings it into range
        assertEquals(2, b.toImmutable().currentSlot());
    }

    static WalletContents.Mutable wallet(ItemStack... items) {
        return new WalletContents.Mutable(new WalletContents(List.of(items)));
    }

    @Test
    void walletMergesOnlyOntoTheFirstEntryPushesNewStacksToTheFrontAndGivesOutTheOldest() {
        WalletContents.Mutable w = wallet(e(60), e(30));
        // 4 of the 10 top up e60 to 64. The 6 left become a new first entry, so that e64 moves to
        // second place.
        assertEquals(10, w.tryInsert(e(10)));
        assertEquals("e6 e64 e30", show(w.toImmutable().items()));
        // 58 fill the front e6 to exactly 64 without a new entry. Then 5 find the front full and
        // start a new first entry.
        w.tryInsert(e(58));
        w.tryInsert(e(5));
        assertEquals("e5 e64 e64 e30", show(w.toImmutable().items()));
        // The oldest entry is the last one, e30. What is left weighs 5 + 64 + 64 = 133.
        assertEquals(30, w.removeOne().getCount());
        assertEquals(133, w.weight());
        // An emerald with other components is not merged onto the first entry, so it keeps them.
        WalletContents.Mutable part = wallet(e(60));
        ItemStack epic = e(4);
        epic.set(DataComponents.RARITY, Rarity.EPIC);
        // epic carries a RARITY that the plain e60 lacks, so a new front entry e4 is expected
        // rather than e64.
        part.tryInsert(epic);
        assertEquals("e4 e60", show(part.toImmutable().items()));
        assertEquals(Rarity.EPIC, part.toImmutable().items().iterator().next().get(DataComponents.RARITY));
    }

    @Test
    void walletHoldsAtMost3456AndReportsItsFullness() {
        // 54 full stacks hold 54 * 64 = 3456. Making the first one 58 leaves room for exactly 6.
        List<ItemStack> items = new ArrayList<>(Collections.nCopies(54, e(64)));
        items.set(0, e(58));
        WalletContents.Mutable w = new WalletContents.Mutable(new WalletContents(items));
        ItemStack in = e(10);
        assertEquals(6, w.tryInsert(in));
        assertEquals(4, in.getCount());
        // At 3456, nothing more goes in and the 4 stay in the stack.
        assertEquals(0, w.tryInsert(in));
        assertEquals(1.0F, w.toImmutable().getFullness());
        // 27 full stacks hold 1728, half of 3456.
        assertEquals(0.5F, new WalletContents(Collections.nCopies(27, e(64))).getFullness());
    }

    @Test
    void walletRemoveSplitsTheOldestEntryPutsTheRestBackAndRefusesWhenItHoldsLess() {
        WalletContents.Mutable w = wallet(e(5), e(64));
        // The wallet holds 5 + 64 = 69, less than 70, so null comes back and nothing moves.
        assertNull(w.remove(70));
        assertEquals("e5 e64", show(w.toImmutable().items()));
        // The expected e59 is 64 - 10 = 54 left from the oldest entry, plus the 5 in front, held
        // as one entry.
        assertEquals(10, w.remove(10).getCount());
        assertEquals("e59", show(w.toImmutable().items()));
        assertEquals(59, w.weight());
        // Over one stack is refused and loses nothing; an oldest entry too small is made up from the next.
        WalletContents.Mutable two = wallet(e(64), e(3));
        // The wallet holds 67, but 65 is over one stack of 64.
        assertNull(two.remove(65));
        assertEquals("e64 e3", show(two.toImmutable().items()));
        // The oldest, e3, gives all 3, and the other 2 come from e64, leaving 62.
        assertEquals(5, two.remove(5).getCount());
        assertEquals("e62", show(two.toImmutable().items()));
        assertEquals(62, two.weight());
    }
}
