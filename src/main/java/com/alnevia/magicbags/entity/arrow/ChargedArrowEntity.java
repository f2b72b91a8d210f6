/*
 * Arrow that calls down a custom lightning bolt at its own position each time it strikes an
 * entity, on the server only. Block hits keep plain arrow behaviour. Each bolt is flagged through
 * setSpawnedByChargedArrow before it is added to the level.
 */
package com.alnevia.magicbags.entity.arrow;

import com.alnevia.magicbags.entity.ModEntities;
import com.alnevia.magicbags.entity.ModLightningBolt;
import com.alnevia.magicbags.item.ModItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.jetbrains.annotations.NotNull;

public class ChargedArrowEntity extends AbstractArrow {
    public ChargedArrowEntity(EntityType<? extends ChargedArrowEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Shooter-based constructor; the final null means no firing weapon stack is recorded.
     */
    public ChargedArrowEntity(EntityType<? extends ChargedArrowEntity> type, LivingEntity shooter, Level level, ItemStack pickup_stack) {
        super(type, shooter, level, pickup_stack, null);
    }

    @Override
    protected @NotNull ItemStack getDefaultPickupItem() {
        return new ItemStack(ModItems.CHARGED_ARROW.get());
    }

    @Override
    protected void onHitEntity(@NotNull EntityHitResult entityHitResult) {
        super.onHitEntity(entityHitResult);
        tryTriggerLightning();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
    }

    /**
     * Returns on the client, where entities must not be spawned, so the cast to ServerLevel is
     * only reached on the server. create can yield null, in which case nothing spawns.
     */
    private void tryTriggerLightning() {
        Level level = this.level();
        if (level.isClientSide()) return;
        ServerLevel serverLevel = (ServerLevel) level;

        ModLightningBolt lightning = ModEntities.MOD_LIGHTNING_BOLT.get().create(serverLevel, EntitySpawnReason.TRIGGERED);
        if (lightning != null) {
            lightning.setPos(this.position());
            lightning.setSpawnedByChargedArrow(true);
            level.addFreshEntity(lightning);
        }
    }
}
