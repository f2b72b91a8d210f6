// Stand-in for Minecraft 26.1: the particle providers (registered through RegisterParticleProvidersEvent) and making particles with them.
package net.minecraft.client.particle;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import org.jspecify.annotations.Nullable;

public class ParticleEngine {
    public static final Map<ParticleType<?>, SpriteParticleRegistration<?>> SPRITE_REGISTRATIONS = new LinkedHashMap<>();

    /**
     * The particle for these options, from the provider registered for its type; the sprite set holds the one
     * sprite named like the type, as the particle JSONs here do. Null when no provider is registered.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ParticleOptions> @Nullable Particle createParticle(T options, ClientLevel level, double x, double y,
            double z, double xSpeed, double ySpeed, double zSpeed) {
        SpriteParticleRegistration<T> registration = (SpriteParticleRegistration<T>) SPRITE_REGISTRATIONS.get(options.getType());
        if (registration == null) {
            return null;
        }
        TextureAtlasSprite sprite = new TextureAtlasSprite(BuiltInRegistries.PARTICLE_TYPE.getKey(options.getType()));
        return registration.create(random -> sprite).createParticle(options, level, x, y, z, xSpeed, ySpeed, zSpeed, level.getRandom());
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
