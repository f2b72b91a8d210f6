// Stand-in for Minecraft 26.1: the particle providers, registered through RegisterParticleProvidersEvent.
package net.minecraft.client.particle;

import java.util.*;

import net.minecraft.core.particles.*;

public class ParticleEngine {
    public static final Map<ParticleType<?>, SpriteParticleRegistration<?>> SPRITE_REGISTRATIONS = new LinkedHashMap<>();

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
