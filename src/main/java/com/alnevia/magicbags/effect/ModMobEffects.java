/*
 * Declares the mod's mob effects through a deferred register that register() attaches to the mod
 * event bus.
 */
package com.alnevia.magicbags.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMobEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "mauismagicbags");

    /**
     * A harmful effect whose speed modifier of −1 with ADD_MULTIPLIED_TOTAL multiplies final
     * movement speed by 1 + (−1) = 0 at level I, so the entity cannot walk while it lasts.
     */
    public static final Holder<MobEffect> STUNNED = MOB_EFFECTS.register(
        "stunned", () -> new StunnedEffect(MobEffectCategory.HARMFUL, 0x4ea4ff)
        .addAttributeModifier(Attributes.MOVEMENT_SPEED, Identifier.fromNamespaceAndPath("mauismagicbags", "effect.speed"), -1.f, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
    );

    public static final void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
