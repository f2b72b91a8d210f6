/*
 * Arrow that steers itself each tick toward the living entity nearest its line of flight. After
 * the normal arrow tick, it gathers entities in a box ahead and picks the one at the smallest
 * angle from its motion. It then turns its velocity part way toward that entity and rescales its
 * speed by how well the turn lined up. Gravity is switched off while a target is held and restored
 * when none remains.
 */
package com.alnevia.magicbags.entity.arrow;

import com.alnevia.magicbags.MauisMagicBagsUtils;
import com.alnevia.magicbags.item.ModItems;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class HomingArrowEntity extends AbstractArrow {
    /**
     * Side of the cube searched for targets, in blocks. The cube is centred half this distance
     * ahead, so it reaches about 10 blocks forward.
     */
    private static final double SIGHT_SIZE = 10;
    /**
     * Largest angle, in degrees, between the flight direction and a target's eye position for that
     * target to be chosen.
     */
    private static final float SIGHT_ANGLE = 60.0f;
    private static final float ROTATION_SPEED = 180.0f;

    private static final double MIN_HOMING_SPEED = 0.8;
    private static final double MAX_HOMING_SPEED = 1.5;
    public HomingArrowEntity(EntityType<? extends HomingArrowEntity> type, Level level) {
        super(type, level);

    }

    public HomingArrowEntity(EntityType<? extends HomingArrowEntity> type, LivingEntity shooter, Level level, ItemStack pickup_stack) {
        super(type, shooter, level, pickup_stack, null);
    }

    @Override
    protected @NotNull ItemStack getDefaultPickupItem() {
        return new ItemStack(ModItems.HOMING_ARROW.get(), 1);
    }

    @Override
    public void tick() {
        super.tick();

        if (this.isInGround() || this.noPhysics) return;

        Vec3 inertia = this.getDeltaMovement();

        Vec3 pos = new Vec3(this.getX(), this.getY(), this.getZ());

        Vec3 sight_pos = pos.add(inertia.normalize().scale(SIGHT_SIZE * 0.5));

        AABB aabb = new AABB(sight_pos.x-SIGHT_SIZE*0.5, sight_pos.y-SIGHT_SIZE*0.5, sight_pos.z-SIGHT_SIZE*0.5,
                             sight_pos.x+SIGHT_SIZE*0.5, sight_pos.y+SIGHT_SIZE*0.5, sight_pos.z+SIGHT_SIZE*0.5);


        List<LivingEntity> mobsInSight = this.level().getEntities(
                EntityTypeTest.forClass(LivingEntity.class),
                aabb,
            entity -> true);

        // Starting at the cone limit means only entities inside 60 degrees qualify, and the
        // strictly-smaller test keeps the first one found on ties.
        double smallestAngle = SIGHT_ANGLE;
        LivingEntity closestMob = null;
        Vec3 closestMobPos = null;

        for (LivingEntity mob : mobsInSight) {
            if (mob == this.getOwner()) continue;
            Vec3 mobPos = new Vec3(mob.getX(), mob.getEyeY(), mob.getZ());

            float angleRadians = MauisMagicBagsUtils.angleBetweenVec3(inertia, pos.vectorTo(mobPos));
            double angle = Math.toDegrees(Math.abs(angleRadians));
            if (angle < smallestAngle) {
                smallestAngle = angle;
                closestMob = mob;
                closestMobPos = mobPos;
            }
        }

        if (closestMob == null) {
            this.setNoGravity(false);
            return;
        }

        this.setNoGravity(true);

        Vec3 goalMovement = pos.vectorTo(closestMobPos).normalize().scale(inertia.length());

        float deltaTime = 0.05f;

        // goalMovement keeps the current speed, so this step changes only the heading, with the
        // turn capped at 9 (180 × 0.05) per tick.
        Vec3 newMovement = MauisMagicBagsUtils.rotateVec3TowardVec3By(inertia, goalMovement, ROTATION_SPEED * deltaTime);
        float angleToGoal = Math.abs(MauisMagicBagsUtils.angleBetweenVec3(newMovement, goalMovement));
        float fullRot = (float) Math.toRadians(90.0);

        float alignedness = 1 - Math.min(angleToGoal, 90f) / fullRot;
        // Speed grows with the square of alignedness. A perfect match gives 1.5, while a leftover
        // angle of π/4 gives alignedness 0.5, weight 0.25 and speed 0.8 + 0.25 × 0.7 = 0.975.
        newMovement = newMovement.normalize().scale(Mth.lerp(alignedness*alignedness, MIN_HOMING_SPEED, MAX_HOMING_SPEED));

        float yRot = (float) (Mth.atan2(newMovement.x, newMovement.z) * 180.0 / (float) Math.PI);
        float xRot = (float) (Mth.atan2(newMovement.y, newMovement.horizontalDistance()) * 180.0 / (float) Math.PI);

        // Facing eases toward the new heading through lerpRotation instead of snapping to it.
        this.setXRot(lerpRotation(this.getXRot(), xRot));
        this.setYRot(lerpRotation(this.getYRot(), yRot));


        for (int i=0; i<4; i++) {
            this.level().addParticle(ParticleTypes.ELECTRIC_SPARK, pos.x+newMovement.x*i/4, pos.y+newMovement.y*i/4, pos.z+newMovement.z*i/4, -newMovement.x, -newMovement.y+0.2, -newMovement.z);
        }

        this.setDeltaMovement(newMovement);
    }
}
