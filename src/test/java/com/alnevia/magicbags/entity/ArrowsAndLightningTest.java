/*
 * Builds small ServerLevel worlds, fires the mod's arrows, casts lightning, and applies the stun,
 * then ticks the game and checks damage, explosions, bolts, conversions, homing and cancelled
 * attacks. The helpers fix the geometry every assertion relies on. mob stands a zombie-type
 * LivingEntity at y = 0, player puts the owner at z = -20 out of the way, and fly starts an arrow
 * at (0, 1, 3) moving +2 in z toward a mob at z = 5. strike places a bolt at the origin and ticks
 * it until it removes itself, so a whole strike happens inside one call.
 */
package com.alnevia.magicbags.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alnevia.magicbags.MauisMagicBagsUtils;
import com.alnevia.magicbags.effect.ModMobEffects;
import com.alnevia.magicbags.entity.arrow.ChargedArrowEntity;
import com.alnevia.magicbags.entity.arrow.CopperArrowEntity;
import com.alnevia.magicbags.entity.arrow.FireChargeArrowEntity;
import com.alnevia.magicbags.entity.arrow.HomingArrowEntity;
import com.alnevia.magicbags.item.ModItems;
import com.alnevia.magicbags.model.particle.ModParticleTypes;
import com.alnevia.magicbags.sound.ModSounds;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.loader.Loader;

/** J16–J20, J23: the mod's arrows in flight, its lightning and the stun, with the game ticking them. */
class ArrowsAndLightningTest {
    @BeforeAll
    static void load() throws Exception {
        Loader.load(Dist.CLIENT);
    }

    /** J16: arrow damage (2 x speed 2) plus 6, an explosion where it hit that breaks blocks only when griefing is allowed, arrow gone. */
    @Test
    void fireChargeArrowHitsHarderAndExplodes() {
        // Each griefing setting gets its own fresh level, so explosions from the first pass do not
        // leak into the second.
        for (boolean griefing : new boolean[] {true, false}) {
            ServerLevel level = new ServerLevel();
            level.mobGriefing = griefing;
            LivingEntity mob = mob(level, 0, 5);
            AbstractArrow arrow = fly(level, new FireChargeArrowEntity(ModEntities.FIRE_CHARGE_ARROW_ENTITY.get(), player(level), level, ItemStack.EMPTY));
            level.tickEntities();
            // 20 health minus 4 (damage 2 at speed 2) minus the extra 6 leaves 10.
            assertEquals(20 - 4 - 6, mob.getHealth(), 1e-4);
            assertTrue(arrow.isRemoved());
            // The explosion is recorded at (0, 1, 3), the arrow's position when the hit is
            // resolved in that tick.
            Level.Explosion explosion = level.explosions.getFirst();
            assertEquals(List.of(new Vec3(0, 1, 3), griefing), List.of(new Vec3(explosion.x(), explosion.y(), explosion.z()), explosion.breaksBlocks()));
        }
    }

    /** J17: lightning at the hit only outdoors, in a thunderstorm, on a roll under 0.1. */
    @Test
    void copperArrowCallsLightningInAStorm() {
        // Only the first case, with a storm, open sky and a roll of 0.05, gives a bolt. A roof,
        // clear weather or a roll of 0.3 each give none.
        assertEquals(List.of(1L, 0L, 0L, 0L), List.of(boltsFromCopperHit(true, false, 0.05F), boltsFromCopperHit(true, true, 0.05F),
                boltsFromCopperHit(false, false, 0.05F), boltsFromCopperHit(true, false, 0.3F)));
    }

    private static long boltsFromCopperHit(boolean thundering, boolean roofed, float roll) {
        ServerLevel level = new ServerLevel();
        level.setThundering(thundering);
        // Stone at y = 8 above the hit column (x = 0, z = 3) cuts off the sky; flag 3 updates
        // neighbours and notifies clients.
        if (roofed) level.setBlock(new BlockPos(0, 8, 3), Blocks.STONE.defaultBlockState(), 3);
        mob(level, 0, 5);
        AbstractArrow arrow = fly(level, new CopperArrowEntity(ModEntities.COPPER_ARROW_ENTITY.get(), player(level), level, ItemStack.EMPTY));
        // Fixes the arrow's next random float so the under-0.1 roll comes out the same every run.
        arrow.getRandom().forceNextFloats(roll);
        level.tickEntities();
        // Counts only vanilla-type bolts that stand exactly where the arrow ended, so bolts of
        // another type or in another place are not counted.
        return all(level, LightningBolt.class).stream().filter(bolt -> bolt.getType() == EntityTypes.LIGHTNING_BOLT && bolt.position().equals(arrow.position())).count();
    }

    /** J18 (game side): the charged arrow's bolt is flagged, and its strike stuns the mob and plays the zap. */
    @Test
    void chargedArrowBoltStunsAndZaps() {
        ServerLevel level = new ServerLevel();
        LivingEntity mob = mob(level, 0, 5);
        fly(level, new ChargedArrowEntity(ModEntities.CHARGED_ARROW_ENTITY.get(), player(level), level, ItemStack.EMPTY));
        level.tickEntities();
        assertTrue(all(level, ModLightningBolt.class).getFirst().wasSpawnedByChargedArrow());
        // The first tick only spawns the flagged bolt; the stun lands on the next tick, when the
        // bolt strikes.
        assertFalse(mob.hasEffect(ModMobEffects.STUNNED));
        level.tickEntities();
        assertTrue(mob.hasEffect(ModMobEffects.STUNNED));
        assertTrue(level.sounds.stream().anyMatch(sound -> sound.sound() == ModSounds.ZAPPING.value()));
    }

    /** J19: a charged arrow's bolt converts nothing; lightning turns a flying copper arrow and a dropped stack of 5 into charged ones. */
    @Test
    void lightningChargesCopperArrows() {
        ServerLevel level = new ServerLevel();
        Player owner = player(level);
        CopperArrowEntity arrow = new CopperArrowEntity(ModEntities.COPPER_ARROW_ENTITY.get(), owner, level, ItemStack.EMPTY);
        // The arrow sits one block above the origin, where strike places the bolt, so it is in
        // range of both strikes.
        arrow.setPos(0, 1, 0);
        arrow.setDeltaMovement(1, 0.5, 0);
        level.addFreshEntity(arrow);
        ModLightningBolt fromChargedArrow = ModEntities.MOD_LIGHTNING_BOLT.get().create(level, EntitySpawnReason.TRIGGERED);
        fromChargedArrow.setSpawnedByChargedArrow(true);
        strike(level, fromChargedArrow);
        // The flagged bolt from a charged arrow leaves the copper arrow in place.
        assertFalse(arrow.isRemoved());

        // A stack of 5 copper arrows dropped one block from the origin, near the second strike.
        ItemEntity drop = new ItemEntity(level, 1, 0, 0, new ItemStack(ModItems.COPPER_ARROW.get(), 5));
        level.addFreshEntity(drop);
        strike(level, EntityTypes.LIGHTNING_BOLT.create(level, EntitySpawnReason.TRIGGERED));
        assertTrue(arrow.isRemoved() && drop.isRemoved());
        ChargedArrowEntity charged = all(level, ChargedArrowEntity.class).getFirst();
        // The charged arrow takes over the copper arrow's velocity (1, 0.5, 0) and its owner.
        assertEquals(new Vec3(1, 0.5, 0), charged.getDeltaMovement());
        assertSame(owner, charged.getOwner());
        ItemEntity chargedDrop = all(level, ItemEntity.class).getFirst();
        // The converted drop is invulnerable and still alive after the strike, and it keeps the
        // count of 5.
        assertTrue(chargedDrop.getItem().is(ModItems.CHARGED_ARROW.get()) && chargedDrop.isInvulnerable() && chargedDrop.isAlive());
        assertEquals(5, chargedDrop.getItem().getCount());
    }

    /** J20: 9 degrees a tick toward a mob 30 degrees off the heading, never toward the shooter dead ahead; no gravity while homing. */
    @Test
    void homingArrowTurnsTowardItsTarget() {
        ServerLevel level = new ServerLevel();
        Player shooter = player(level);
        // The shooter's eyes are at (0, 10, 8), dead ahead of an arrow flying +z from the origin
        // at the same height.
        shooter.setPos(0, 10 - shooter.getEyeHeight(), 8);
        // After its first move the arrow is at (0, 10, 1). From there the mob is 5 blocks away at
        // 30 degrees: (5 sin 30, 5 cos 30) = (2.5, 4.33).
        LivingEntity mob = mob(level, 2.5, 1 + 5 * Math.cos(Math.toRadians(30)));
        mob.setPos(mob.getX(), 10 - mob.getEyeHeight(), mob.getZ());
        AbstractArrow arrow = new HomingArrowEntity(ModEntities.HOMING_ARROW_ENTITY.get(), shooter, level, ItemStack.EMPTY);
        arrow.setPos(0, 10, 0);
        arrow.setDeltaMovement(0, 0, 1);
        arrow.setNoGravity(true);
        level.addFreshEntity(arrow);
        arrow.tick();
        Vec3 motion = arrow.getDeltaMovement();
        // The mob is 30 degrees off the heading, yet the turn is capped at 9 degrees in one tick.
        assertEquals(9.0, Math.toDegrees(MauisMagicBagsUtils.angleBetweenVec3(new Vec3(0, 0, 1), motion)), 1e-3);
        // Positive x means the arrow bent toward the mob, and gravity stays off while it homes.
        assertTrue(motion.x > 0 && arrow.isNoGravity());

        mob.discard();
        arrow.tick();
        // With the mob gone, the shooter straight ahead is not taken as a target, and gravity
        // comes back on.
        assertFalse(arrow.isNoGravity());
        double ySpeed = arrow.getDeltaMovement().y;
        arrow.tick();
        // Under gravity the vertical speed drops from one tick to the next.
        assertTrue(arrow.getDeltaMovement().y < ySpeed);
    }

    /** J23: speed 0, its blows and its arrows cancelled, stunned particles while the effect ticks. */
    @Test
    void stunnedMobIsHarmless() {
        ServerLevel level = new ServerLevel();
        LivingEntity mob = mob(level, 0, 0);
        Player player = player(level);
        mob.addEffect(new MobEffectInstance(ModMobEffects.STUNNED, 40));
        // The effect drops movement speed to exactly 0.
        assertEquals(0.0, mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
        assertFalse(player.hurtServer(level, level.damageSources().mobAttack(mob), 3.0F));
        Arrow arrow = new Arrow(level, mob, new ItemStack(Items.ARROW), null);
        // An arrow owned by the stunned mob is cancelled just like its melee blow, so the player
        // stays at 20 health.
        assertFalse(player.hurtServer(level, level.damageSources().arrow(arrow, mob), 3.0F));
        assertEquals(20.0F, player.getHealth());
        mob.tick();
        // Ticking the stunned mob emits the mod's stunned particle.
        assertTrue(level.particles.stream().anyMatch(particle -> particle.particle() == ModParticleTypes.STUNNED_PARTICLE.get()));
    }

    /**
     * Stands at y = 0; callers choose only x and z.
     */
    private static LivingEntity mob(ServerLevel level, double x, double z) {
        LivingEntity mob = new LivingEntity(EntityTypes.ZOMBIE, level);
        mob.setPos(x, 0, z);
        level.addFreshEntity(mob);
        return mob;
    }

    /** A player well away from the action, to own the arrows. */
    private static Player player(ServerLevel level) {
        Player player = new Player(level);
        player.setPos(0, 0, -20);
        level.addFreshEntity(player);
        return player;
    }

    /** The arrow at (0, 1, 3) flying at speed 2 toward a mob standing at z = 5. */
    private static AbstractArrow fly(ServerLevel level, AbstractArrow arrow) {
        arrow.setPos(0, 1, 3);
        arrow.setDeltaMovement(0, 0, 2);
        level.addFreshEntity(arrow);
        return arrow;
    }

    /**
     * Ticks the bolt by hand until it removes itself, so all of its effects are done before the
     * call returns.
     */
    private static void strike(ServerLevel level, LightningBolt bolt) {
        bolt.setPos(0, 0, 0);
        level.addFreshEntity(bolt);
        while (!bolt.isRemoved()) bolt.tick();
    }

    /**
     * isInstance matches subclasses too, so asking for a parent type also returns entities of any
     * subtype.
     */
    private static <T extends Entity> List<T> all(ServerLevel level, Class<T> type) {
        return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }
}
