/*
 * Declares five of the mod's entity types through one deferred register, each built from its
 * class's constructor reference and placed in MobCategory.MISC. The suppliers resolve only after
 * register() has attached the register to the mod event bus and registration has run. Code that
 * spawns these entities must therefore call get() later, not during class loading.
 */
package com.alnevia.magicbags.entity;

import com.alnevia.magicbags.entity.arrow.ChargedArrowEntity;
import com.alnevia.magicbags.entity.arrow.CopperArrowEntity;
import com.alnevia.magicbags.entity.arrow.FireChargeArrowEntity;
import com.alnevia.magicbags.entity.arrow.HomingArrowEntity;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    /**
     * Types are created under the mauismagicbags namespace, so the ids below become, for example,
     * mauismagicbags:copper_arrow_entity.
     */
    public static final DeferredRegister.Entities ENTITY_TYPES =
            DeferredRegister.createEntities("mauismagicbags");

    public static final Supplier<EntityType<FireChargeArrowEntity>> FIRE_CHARGE_ARROW_ENTITY =
            ENTITY_TYPES.registerEntityType(
                    "fire_charge_arrow_entity",
                    FireChargeArrowEntity::new,
                    MobCategory.MISC
            );

    public static final Supplier<EntityType<CopperArrowEntity>> COPPER_ARROW_ENTITY =
        ENTITY_TYPES.registerEntityType(
            "copper_arrow_entity",
            CopperArrowEntity::new,
            MobCategory.MISC
        );

    public static final Supplier<EntityType<ChargedArrowEntity>> CHARGED_ARROW_ENTITY =
        ENTITY_TYPES.registerEntityType(
            "charged_arrow_entity",
            ChargedArrowEntity::new,
            MobCategory.MISC
        );

    public static final Supplier<EntityType<ModLightningBolt>> MOD_LIGHTNING_BOLT =
        ENTITY_TYPES.registerEntityType(
            "mod_lightning_bolt",
            ModLightningBolt::new,
            MobCategory.MISC
        );

    public static final Supplier<EntityType<HomingArrowEntity>> HOMING_ARROW_ENTITY =
        ENTITY_TYPES.registerEntityType(
            "homing_arrow_entity",
            HomingArrowEntity::new,
            MobCategory.MISC
        );

    public static void register(final IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
