/*
 * Creates client-side stunned particles. The provider keeps the sprite set handed to its
 * constructor, and each particle gets one sprite from that set, chosen with the call's random
 * source.
 */
package com.alnevia.magicbags.model.particle.provider;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;

/**
 * Makes the stunned particle from the sprites listed in particles/stunned_particle.json.
 */
public class StunnedParticleProvider implements ParticleProvider<SimpleParticleType> {
    private final SpriteSet sprites;

    public StunnedParticleProvider(SpriteSet sprites) {
        this.sprites = sprites;
    }

    @Override
    public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z,
            double xSpeed, double ySpeed, double zSpeed, RandomSource random) {
        // The position and speed arguments are passed through unchanged, and the sprite is picked
        // once, when the particle is created.
        return new SingleQuadParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites.get(random));
    }
}
