// Stand-in for NeoForge: the mod bus event registering particle providers with the particle engine.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Offers only registerSpriteSet; the game's event also registers single-sprite and special
 * providers.
 */
public class RegisterParticleProvidersEvent extends Event implements IModBusEvent {
    private final java.util.List<ParticleType<?>> registered = new java.util.ArrayList<>();

    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
        ParticleEngine.SPRITE_REGISTRATIONS.put(type, registration);
        registered.add(type);
    }

    @Override
    public String toString() {
        return "particle providers: " + registered.stream().map(net.minecraft.core.registries.BuiltInRegistries.PARTICLE_TYPE::getKey).toList();
    }
}
