// Stand-in for Minecraft 26.1: the level's factory of damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

import org.jspecify.annotations.Nullable;

public class DamageSources {
    /**
     * An ownerless arrow reports itself through getEntity() here, where the game returns null.
     */
    public DamageSource arrow(AbstractArrow arrow, @Nullable Entity owner) { return new DamageSource("arrow", owner == null ? arrow : owner); }

    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource("mob", mob); }

    public DamageSource lightningBolt() { return new DamageSource("lightningBolt", null); }

    public DamageSource generic() { return new DamageSource("generic", null); }
}
