package com.alnevia.magicbags.item.arrow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alnevia.magicbags.component.ModDataComponents;
import com.alnevia.magicbags.entity.ModEntities;
import com.alnevia.magicbags.item.ModItems;
import com.alnevia.magicbags.item.QuickSelectBagJobsTest;
import com.alnevia.magicbags.item.component.QuickSelectBagContents;

import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.loader.Loader;

/** J12, J21 (items), J22: bows and crossbows shooting the mod's arrows, and bottling a shulker bullet. */
class ShootingAndBottlingTest {
    @BeforeAll
    static void load() throws Exception {
        Loader.load(Dist.CLIENT);
    }

    /** J12: the quiver's selected copper arrows are shot before loose arrows; one leaves the quiver per shot or load (none when let go early or in creative), the selection stays. */
    @Test
    void bowAndCrossbowShootFromTheQuiver() {
        ServerLevel level = new ServerLevel();
        ItemStack quiver = QuickSelectBagJobsTest.bag(ModItems.QUIVER.get(), new ItemStack(Items.ARROW, 10), new ItemStack(ModItems.COPPER_ARROW.get(), 10));
        Player player = archer(level, Items.BOW, new ItemStack(Items.ARROW, 5));
        player.getInventory().setItem(2, quiver);
        ItemStack bow = player.getInventory().getItem(0);
        // 72000 - 20 is a release after 20 ticks of drawing, full power; at 72000 - 1 the single
        // tick is too weak to shoot.
        bow.getItem().releaseUsing(bow, level, player, 72000 - 20);
        assertEquals(List.of(ModEntities.COPPER_ARROW_ENTITY.get()), shotTypes(level));
        assertCopperLeft(9, quiver);
        // The 5 loose arrows in slot 1 stay untouched, so the quiver was drawn from first.
        assertEquals(5, player.getInventory().getItem(1).getCount());

        // Let go too early, or in creative: no arrow leaves the quiver.
        bow.getItem().releaseUsing(bow, level, player, 72000 - 1);
        player.getAbilities().instabuild = true;
        bow.getItem().releaseUsing(bow, level, player, 72000 - 20);
        player.getAbilities().instabuild = false;
        // Two entities: the first shot and the creative one; the early release shot nothing.
        assertEquals(2, shotTypes(level).size());
        assertCopperLeft(9, quiver);

        // Starting the charge takes nothing, nor does a charge let go early; loading takes one.
        ItemStack crossbow = new ItemStack(Items.CROSSBOW);
        player.setItemInHand(InteractionHand.OFF_HAND, crossbow);
        // The first pass lets go after 10 ticks, too early to load; the second after the full
        // 25-tick crossbow charge.
        for (int timeLeft : new int[] {72000 - 10, 72000 - 25}) {
            crossbow.getItem().use(level, player, InteractionHand.OFF_HAND);
            assertCopperLeft(9, quiver);
            player.releaseUsingItem(timeLeft);
        }
        // Across both passes only the completed load took an arrow.
        assertCopperLeft(8, quiver);
        assertTrue(crossbow.get(DataComponents.CHARGED_PROJECTILES).items().getFirst().is(ModItems.COPPER_ARROW.get()));
    }

    /**
     * Checks that the selection is still the copper entry, not only its count.
     */
    private static void assertCopperLeft(int count, ItemStack quiver) {
        QuickSelectBagContents contents = quiver.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS);
        assertTrue(contents.getCurrentItem().is(ModItems.COPPER_ARROW.get()));
        assertEquals(count, contents.getCurrentItem().getCount());
    }

    /** J21 (item side): each arrow item, shot from a bow, puts its own entity type in the level, carrying one of it as pickup. */
    @Test
    void eachArrowItemShootsItsOwnEntity() {
        Map<Item, EntityType<?>> shots = Map.of(ModItems.FIRE_CHARGE_ARROW.get(), ModEntities.FIRE_CHARGE_ARROW_ENTITY.get(),
                ModItems.COPPER_ARROW.get(), ModEntities.COPPER_ARROW_ENTITY.get(), ModItems.CHARGED_ARROW.get(), ModEntities.CHARGED_ARROW_ENTITY.get(),
                ModItems.HOMING_ARROW.get(), ModEntities.HOMING_ARROW_ENTITY.get());
        // Map.of has no set order, so each item gets a fresh level and archer.
        shots.forEach((item, type) -> {
            ServerLevel level = new ServerLevel();
            Player player = archer(level, Items.BOW, new ItemStack(item, 3));
            // A time left of 0 means the bow was held its whole use time, full power.
            player.getInventory().getItem(0).getItem().releaseUsing(player.getInventory().getItem(0), level, player, 0);
            assertEquals(List.of(type), shotTypes(level));
            // The arrow is last, added after the archer.
            ItemStack pickup = ((AbstractArrow) level.getAllEntities().getLast()).getPickupItemStackOrigin();
            // The pickup is one arrow, and slot 1 went from 3 to 2.
            assertEquals(List.of(item, 1, 2), List.of(pickup.getItem(), pickup.getCount(), player.getInventory().getItem(1).getCount()));
        });
    }

    /** J22: bullet removed, one bottle used (none in creative), the bottled bullet given, or dropped from a full inventory. */
    @Test
    void glassBottleCapturesAShulkerBullet() {
        ServerLevel level = new ServerLevel();
        Player player = archer(level, Items.GLASS_BOTTLE, ItemStack.EMPTY);
        assertTrue(bottle(level, player).isCanceled());
        // Of the two bottles archer gives, one is used.
        assertEquals(1, player.getInventory().getItem(0).getCount());
        // Slot 1 started empty, so the bottled bullet lands there.
        assertTrue(player.getInventory().getItem(1).is(ModItems.SHULKER_BULLET.get()));

        player.getAbilities().instabuild = true;
        // With every slot but 0 full of diamonds there is no room for the bullet, so it must drop.
        for (int slot = 1; slot < Inventory.INVENTORY_SIZE; slot++) player.getInventory().setItem(slot, new ItemStack(Items.DIAMOND, 64));
        bottle(level, player);
        assertEquals(1, player.getInventory().getItem(0).getCount());
        assertTrue(level.getAllEntities().stream().anyMatch(entity -> entity instanceof ItemEntity drop && drop.getItem().is(ModItems.SHULKER_BULLET.get())));
    }

    private static PlayerInteractEvent.EntityInteract bottle(ServerLevel level, Player player) {
        ShulkerBullet bullet = new ShulkerBullet(EntityTypes.SHULKER_BULLET, level);
        level.addFreshEntity(bullet);
        PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, bullet));
        assertTrue(bullet.isRemoved());
        return event;
    }

    /** A player holding two of the item in the selected slot 0, with the given stack in slot 1. */
    private static Player archer(ServerLevel level, Item held, ItemStack slot1) {
        Player player = new Player(level);
        level.addFreshEntity(player);
        // Only glass bottles get two, so a used one shows; bows and crossbows get one.
        player.getInventory().setItem(0, new ItemStack(held, held == Items.GLASS_BOTTLE ? 2 : 1));
        player.getInventory().setItem(1, slot1);
        return player;
    }

    private static List<EntityType<?>> shotTypes(ServerLevel level) {
        // Players are left out, so only shots and drops are listed.
        return level.getAllEntities().stream().filter(entity -> !(entity instanceof Player)).map(Entity::getType).toList();
    }
}
