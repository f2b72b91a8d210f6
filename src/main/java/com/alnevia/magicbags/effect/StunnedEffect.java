package com.alnevia.magicbags.effect;

import com.alnevia.magicbags.model.particle.ModParticleTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * The stunned effect: the movement-speed modifier added in ModMobEffects stops the entity, and
 * each tick a stunned particle appears over its head.
 */
public class StunnedEffect extends MobEffect {
    /**
     * Category and colour come from the caller and are passed through unchanged.
     */
    public StunnedEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    /**
     * Ticks every tick, so the particles keep showing for as long as the effect lasts.
     */
    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }

    /**
     * Runs on the server, which is why it gets a ServerLevel; sendParticles sends the particle to
     * nearby clients.
     */
    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        // One particle a tick, scattered a little around a point just above the head.
        level.sendParticles(ModParticleTypes.STUNNED_PARTICLE.get(),
            entity.getX(), entity.getEyeY() + 0.5, entity.getZ(), 1, 0.3, 0.1, 0.3, 0.0);
        // Returning true keeps the effect; returning false would remove it before its duration
        // ends.
        return true;
    }
}
