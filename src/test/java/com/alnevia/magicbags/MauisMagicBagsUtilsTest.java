/*
 * Checks the MauisMagicBagsUtils helpers against fixed inputs and exact outputs. It covers tick
 * counts shown as minutes and seconds, the potion effect lines for a stack, the angle between two
 * vectors, and turning one vector toward another. The client is loaded once so that potions and
 * their display names can be built.
 */
package com.alnevia.magicbags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.loader.Loader;

/** The rules of the tooltip and homing helpers. */
class MauisMagicBagsUtilsTest {
    @BeforeAll
    static void load() throws Exception {
        Loader.load(Dist.CLIENT);
    }

    static List<String> effects(ItemStack stack) {
        // Compares plain strings, so any styling on the components is ignored.
        return MauisMagicBagsUtils.getPotionEffects(stack).stream().map(Component::getString).toList();
    }

    @Test
    void ticksToTimeTruncatesSecondsAndNeverWrapsIntoHours() {
        // 1259 ticks is 62.95 seconds; that truncates to 62, which shows as 1:02. 72000 ticks is
        // 3600 seconds, shown as 60 minutes rather than as an hour.
        assertEquals("1:02", MauisMagicBagsUtils.ticksToTime(1259));
        assertEquals("60:00", MauisMagicBagsUtils.ticksToTime(72000));
    }

    @Test
    void potionEffectsShowLevelsFromAmplifier1AndDurationsOfASecondOrMore() {
        // Strong swiftness has amplifier 1, shown as level II, and lasts 1800 ticks, which shows
        // as 1:30.
        assertEquals(List.of("Speed II (1:30)"), effects(PotionContents.createItemStack(Items.POTION, Potions.STRONG_SWIFTNESS)));
        // Instant health lasts under a second, so its line has no time.
        assertEquals(List.of("Instant Health"), effects(PotionContents.createItemStack(Items.POTION, Potions.HEALING)));
        ItemStack water = PotionContents.createItemStack(Items.POTION, Potions.WATER);
        // A potion with no effects falls back to the stack's own hover name.
        assertEquals(List.of(water.getHoverName().getString()), effects(water));
        // An empty stack gives no lines at all.
        assertTrue(effects(ItemStack.EMPTY).isEmpty());
    }

    @Test
    void angleStaysDefinedForParallelAndOppositeVectors() {
        // (1,1,1) normalized dots with itself to just over 1, where acos alone gives NaN.
        assertEquals(0F, MauisMagicBagsUtils.angleBetweenVec3(new Vec3(1, 1, 1), new Vec3(1, 1, 1)));
        // Opposite vectors must give exactly pi, the other end of the acos range.
        assertEquals((float) Math.PI, MauisMagicBagsUtils.angleBetweenVec3(new Vec3(1, 1, 1), new Vec3(-1, -1, -1)));
    }

    @Test
    void rotationSnapsOntoTheTargetKeepsTheStartsLengthAndLeavesOppositeVectorsAlone() {
        // A 100 degree step is more than the 90 degree gap, so the result lands on the target's
        // direction but keeps the start's length of 2, not the target's 5.
        assertVec(new Vec3(0, 2, 0), MauisMagicBagsUtils.rotateVec3TowardVec3By(new Vec3(2, 0, 0), new Vec3(0, 5, 0), 100));
        // Half of the 90 degree turn in the x-y plane gives length 2 at 45 degrees: (√2, √2, 0).
        assertVec(new Vec3(Math.sqrt(2), Math.sqrt(2), 0), MauisMagicBagsUtils.rotateVec3TowardVec3By(new Vec3(2, 0, 0), new Vec3(0, 5, 0), 45));
        Vec3 start = new Vec3(1, 0, 0);
        // For exactly opposite vectors, the very same start object must come back unchanged.
        assertSame(start, MauisMagicBagsUtils.rotateVec3TowardVec3By(start, new Vec3(-3, 0, 0), 10));
    }

    static void assertVec(Vec3 expected, Vec3 actual) {
        // Compares by distance with a 1e-5 tolerance, since results like √2 can't match exactly as
        // doubles.
        assertEquals(0, expected.distanceTo(actual), 1e-5, () -> expected + " != " + actual);
    }
}
