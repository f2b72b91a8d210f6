package com.alnevia.magicbags.entity;

import com.alnevia.magicbags.effect.ModMobEffects;
import com.alnevia.magicbags.sound.ModSounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Lightning bolt that strikes like vanilla lightning; when spawned by a charged arrow it also
 * stuns the living entities it strikes and plays the zapping sound once.
 */
public class ModLightningBolt extends LightningBolt {
    /**
     * How long a struck entity stays stunned: 60 ticks, three seconds.
     */
    private static final int STUN_DURATION = 60;

    /**
     * Set by whatever spawns the bolt; while it is false the bolt behaves as plain vanilla
     * lightning.
     */
    private boolean spawnedByChargedArrow = false;
    /**
     * Guards the sound so it plays once per bolt, although tick runs every tick of the bolt's
     * life.
     */
    private boolean zapped = false;

    public ModLightningBolt(EntityType<? extends ModLightningBolt> type, Level level) {
        super(type, level);
    }

    public void setSpawnedByChargedArrow(boolean spawnedByChargedArrow) {
        this.spawnedByChargedArrow = spawnedByChargedArrow;
    }

    public boolean wasSpawnedByChargedArrow() {
        return this.spawnedByChargedArrow;
    }

    @Override
    public void tick() {
        // The vanilla strike runs first, so entities hit this tick are already in getHitEntities
        // when the stun is applied.
        super.tick();
        // Ordinary lightning, and the client copy, stop after the vanilla strike.
        if (!this.spawnedByChargedArrow || this.level().isClientSide()) return;

        // Everything struck so far is (re)stunned; a repeat only restarts the same duration.
        this.getHitEntities().forEach(entity -> {
            if (entity instanceof LivingEntity living) {
                // No amplifier is given, so the effect is always level I.
                living.addEffect(new MobEffectInstance(ModMobEffects.STUNNED, STUN_DURATION));
            }
        });
        if (!this.zapped) {
            this.zapped = true;
            // A null player sends the sound to every nearby player.
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(),
                ModSounds.ZAPPING.value(), SoundSource.WEATHER, 1.0F, 1.0F);
        }
    }
}
