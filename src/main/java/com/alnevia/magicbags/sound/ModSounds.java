/*
 * Registers one sound event under the mauismagicbags namespace through a deferred register, which
 * fills the sound registry only once register hands it the mod event bus.
 */
package com.alnevia.magicbags.sound;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds{
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "mauismagicbags");

    /**
     * A variable-range event has no fixed audible distance.
     */
    public static final Holder<SoundEvent> ZAPPING = SOUND_EVENTS.register("zapping", SoundEvent::createVariableRangeEvent);

    /**
     * Until this runs with the mod bus, the ZAPPING holder is not bound to a registered sound.
     */
    public static final void register(IEventBus iEventBus){
        SOUND_EVENTS.register(iEventBus);
    }
}
