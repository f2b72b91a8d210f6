/*
 * Arrow that deals a second, fixed burst of damage to any entity it hits, then explodes at its
 * impact point and removes itself. onHit runs the base hit handling first, which reaches
 * onHitEntity for an entity hit, so the extra damage lands before the blast. Both steps run only
 * on the server.
 */
package com.alnevia.magicbags.entity.arrow;

import com.alnevia.magicbags.item.ModItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.event.EventHooks;

import org.jetbrains.annotations.NotNull;

public class FireChargeArrowEntity extends AbstractArrow {
    public FireChargeArrowEntity(EntityType<? extends FireChargeArrowEntity> type, Level level) {
        super(type, level);
    }

    public FireChargeArrowEntity(EntityType<? extends FireChargeArrowEntity> type, LivingEntity shooter, Level level, ItemStack pickup_stack) {
        super(type, shooter, level, pickup_stack, null);
    }

    @Override
    protected @NotNull ItemStack getDefaultPickupItem() {
        return new ItemStack(ModItems.FIRE_CHARGE_ARROW.get());
    }

    @Override
    protected void onHitEntity(@NotNull EntityHitResult entityHitResult) {
        super.onHitEntity(entityHitResult);
        Level level = level();
        if (level instanceof ServerLevel serverLevel) {
            Entity hitTarget = entityHitResult.getEntity();
            Entity shooter = getOwner();
            DamageSource source = damageSources().arrow(this, shooter);

            // Added on top of the normal arrow damage from super, so a hit lands two damage
            // events; 6.0 is a flat amount that ignores arrow speed. The first hit's
            // invulnerability window is cleared, or only what tops that hit would count.
            hitTarget.invulnerableTime = 0;
            hitTarget.hurtServer(serverLevel, source, 6.0f);
            // Applies post-attack enchantment effects for the extra damage source, as happens
            // after an ordinary hit.
            EnchantmentHelper.doPostAttackEffects(serverLevel, hitTarget, source);
        }
    }

    @Override
    protected void onHit(@NotNull HitResult hitResult) {
        super.onHit(hitResult);

        Level level = level();

        if (level instanceof ServerLevel serverLevel) {
            // The griefing result decides whether the radius-1 blast starts fires, while
            // ExplosionInteraction.MOB leaves block breaking to the level's mob rules.
            boolean griefing = EventHooks.canEntityGrief(serverLevel, this.getOwner());
            level.explode(this, this.getX(), this.getY(), this.getZ(), 1, griefing, Level.ExplosionInteraction.MOB);


            // Discarded after exploding, so the arrow neither stays stuck nor can be picked up,
            // and each shot explodes once.
            this.discard();
        }
    }
}
