/*
 * Declares the mod's particle registry with one simple particle type; the entries only take effect
 * once register hands the deferred register to the mod event bus.
 */
package com.alnevia.magicbags.model.particle;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModParticleTypes {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "mauismagicbags");

    /**
     * Read this supplier only after registration has run on the event bus.
     */
    public static final Supplier<SimpleParticleType> STUNNED_PARTICLE = PARTICLE_TYPES.register("stunned_particle",
            () -> new SimpleParticleType(false));

    public static final void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
