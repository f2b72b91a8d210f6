// Stand-in for Minecraft 26.1: an arrow in flight: moves, falls, hits an entity or sticks in a block.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.*;

import org.jspecify.annotations.Nullable;

public abstract class AbstractArrow extends Projectile {
    private static final double BASE_DAMAGE = 2.0;
    private boolean inGround;
    private ItemStack pickupItemStack;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
        this.pickupItemStack = getDefaultPickupItem();
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level, ItemStack pickupItemStack, @Nullable ItemStack weapon) {
        this(type, level);
        this.pickupItemStack = pickupItemStack.copy();
        setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
        setOwner(shooter);
    }

    protected abstract ItemStack getDefaultPickupItem();

    public ItemStack getPickupItemStackOrigin() { return pickupItemStack; }

    public boolean isInGround() { return inGround; }

    @Override
    public void tick() {
        super.tick();
        // Once stuck, this stub never moves the arrow again; Minecraft lets a grounded arrow fall
        // when its block goes away and despawns it after a while.
        if (inGround || isRemoved()) return;
        Vec3 start = position();
        Vec3 motion = getDeltaMovement();
        Vec3 end = start.add(motion);
        if (!noPhysics) {
            HitResult hit = findHit(start, end);
            if (hit != null) {
                onHit(hit);
                return;
            }
        }
        setPos(end);
        setYRot(lerpRotation(getYRot(), (float) (Mth.atan2(motion.x, motion.z) * Mth.RAD_TO_DEG)));
        setXRot(lerpRotation(getXRot(), (float) (Mth.atan2(motion.y, motion.horizontalDistance()) * Mth.RAD_TO_DEG)));
        motion = motion.scale(0.99);
        setDeltaMovement(isNoGravity() ? motion : motion.add(0.0, -0.05, 0.0));
    }

    private @Nullable HitResult findHit(Vec3 start, Vec3 end) {
        HitResult best = null;
        double bestDistance = Double.MAX_VALUE;
        for (LivingEntity entity : level().getEntities(EntityTypeTest.forClass(LivingEntity.class),
                getBoundingBox().expandTowards(end.subtract(start)).inflate(1.0), e -> e != getOwner() && e.isAlive())) {
            Vec3 at = entity.getBoundingBox().inflate(0.3).clip(start, end).orElse(null);
            if (at != null && start.distanceToSqr(at) < bestDistance) {
                bestDistance = start.distanceToSqr(at);
                best = new EntityHitResult(entity, at);
            }
        }
        int steps = (int) Math.ceil(start.distanceTo(end) * 10.0);
        BlockPos previous = BlockPos.containing(start.x, start.y, start.z);
        for (int i = 1; i <= steps; i++) {
            Vec3 at = start.add(end.subtract(start).scale((double) i / steps));
            if (start.distanceToSqr(at) >= bestDistance) break;
            BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
            if (!level().getBlockState(pos).isAir()) {
                Direction face = pos.getY() != previous.getY() ? (pos.getY() > previous.getY() ? Direction.DOWN : Direction.UP)
                        : pos.getX() != previous.getX() ? (pos.getX() > previous.getX() ? Direction.WEST : Direction.EAST)
                        : pos.getZ() > previous.getZ() ? Direction.NORTH : Direction.SOUTH;
                return new BlockHitResult(at, face, pos, false);
            }
            previous = pos;
        }
        return best;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        Entity target = result.getEntity();
        // Minecraft rounds this damage up to a whole number and adds critical and other bonuses;
        // this stub keeps the raw product of speed and base damage.
        float damage = (float) (getDeltaMovement().length() * BASE_DAMAGE);
        if (level() instanceof ServerLevel serverLevel && target.hurtServer(serverLevel, damageSources().arrow(this, getOwner()), damage)) {
            discard();
        } else {
            setDeltaMovement(getDeltaMovement().scale(-0.1));
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        setPos(result.getLocation());
        setDeltaMovement(Vec3.ZERO);
        inGround = true;
    }
}
