/*
 * Arrow that can summon a vanilla lightning bolt where it lands, after hitting either an entity or
 * a block. Every hit runs the same checks in order: server side, an active thunderstorm, open sky
 * above the arrow's block, then a random roll. Any failed check ends the attempt without effect.
 */
package com.alnevia.magicbags.entity.arrow;

import com.alnevia.magicbags.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.jetbrains.annotations.NotNull;

public class CopperArrowEntity extends AbstractArrow {
    /**
     * Chance per hit: nextFloat gives a value from 0 up to 1, and rolls up to 0.1 pass, so about
     * one hit in ten triggers during a storm under open sky.
     */
    private static final float LIGHTNING_TRIGGER_CHANCE = 0.1f;

    public CopperArrowEntity(EntityType<? extends CopperArrowEntity> type, Level level) {
        super(type, level);
    }

    public CopperArrowEntity(EntityType<? extends CopperArrowEntity> type, LivingEntity shooter, Level level, ItemStack pickup_stack) {
        super(type, shooter, level, pickup_stack, null);
    }

    @Override
    protected @NotNull ItemStack getDefaultPickupItem() {
        return new ItemStack(ModItems.COPPER_ARROW.get());
    }

    @Override
    protected void onHitEntity(@NotNull EntityHitResult entityHitResult) {
        super.onHitEntity(entityHitResult);
        tryTriggerLightning();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        tryTriggerLightning();
    }

    private void tryTriggerLightning() {
        Level level = this.level();
        if (level.isClientSide()) return;
        ServerLevel serverLevel = (ServerLevel) level;

        if (!level.isThundering()) return;

        BlockPos currentPos = this.blockPosition();
        // The sky check uses the block the arrow occupies, so an arrow lodged under a roof never
        // triggers.
        if (!level.canSeeSky(currentPos)) return;

        float diceRoll = this.random.nextFloat();
        if (diceRoll > LIGHTNING_TRIGGER_CHANCE) return;

        // create may return null. The bolt is placed at the arrow's exact position rather than at
        // the centre of its block.
        LightningBolt lightning = EntityTypes.LIGHTNING_BOLT.create(serverLevel, EntitySpawnReason.TRIGGERED);
        if (lightning != null) {
            lightning.setPos(this.position());
            level.addFreshEntity(lightning);
        }
    }
}
