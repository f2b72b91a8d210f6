/*
 * Registers, under the mauismagicbags namespace, the consume effect type for
 * PotionPouchDrinkEffect, pairing its save codec with its network codec. register() must be given
 * the mod event bus before POTION_POUCH_DRINK.get() is used.
 */
package com.alnevia.magicbags.effect;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModConsumeEffects {
    public static final DeferredRegister<ConsumeEffect.Type<?>> CONSUME_EFFECTS = DeferredRegister.create(Registries.CONSUME_EFFECT_TYPE, "mauismagicbags");

    public static final Supplier<ConsumeEffect.Type<PotionPouchDrinkEffect>> POTION_POUCH_DRINK =
        CONSUME_EFFECTS.register("potion_pouch_drink", () -> new ConsumeEffect.Type<>(PotionPouchDrinkEffect.CODEC, PotionPouchDrinkEffect.STREAM_CODEC)
    );

    public static void register(IEventBus eventBus) {
        CONSUME_EFFECTS.register(eventBus);
    }
}
