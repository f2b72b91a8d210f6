package com.alnevia.magicbags;

import com.alnevia.magicbags.attachment.ModAttachments;
import com.alnevia.magicbags.component.ModDataComponents;
import com.alnevia.magicbags.effect.ModConsumeEffects;
import com.alnevia.magicbags.effect.ModMobEffects;
import com.alnevia.magicbags.entity.ModEntities;
import com.alnevia.magicbags.feature.ModFeatures;
import com.alnevia.magicbags.item.ModItems;
import com.alnevia.magicbags.loot.ModLootModifiers;
import com.alnevia.magicbags.model.particle.ModParticleTypes;
import com.alnevia.magicbags.sound.ModSounds;
import com.mojang.logging.LogUtils;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

@Mod(MauisMagicBags.MODID)
public class MauisMagicBags {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "mauismagicbags";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * NeoForge supplies both arguments. Each deferred register must be attached to the mod bus
     * here, before registry events fire, or its entries never register.
     */
    public MauisMagicBags(IEventBus modEventBus, ModContainer modContainer) {
        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register ourselves for server and other game events we are interested in.
        // Note that this is necessary if and only if we want *this* class (MauisMagicBags) to respond directly to events.
        // Do not add this line if there are no @SubscribeEvent-annotated functions in this class, like onServerStarting() below.
        NeoForge.EVENT_BUS.register(this);

        // Register the item to a creative tab
        modEventBus.addListener(this::addCreative);

        // Register ModLoot
        ModLootModifiers.register(modEventBus);

        // Register ModFeatures
        ModFeatures.register(modEventBus);

        // Register Entities
        ModEntities.register(modEventBus);

        // Register Attachments
        ModAttachments.register(modEventBus);

        // Register ModItems
        ModItems.register(modEventBus);

        // Register ModDataComponents
        ModDataComponents.register(modEventBus);

        // Register ModMobEffects
        ModMobEffects.register(modEventBus);

        // Register ModConsumeEffects
        ModConsumeEffects.register(modEventBus);

        // Register ModParticleTypes
        ModParticleTypes.register(modEventBus);

        // Register ModSounds
        ModSounds.register(modEventBus);

        // Register our mod's ModConfigSpec so that NeoForge can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
    }

    // Add the items to the tools & utilities, combat and ingredients creative tabs
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Tab keys are compared by reference, which works because the CreativeModeTabs keys are
        // shared constants.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(ModItems.WALLET);
            event.accept(ModItems.POTION_POUCH);
            // The quiver is added to both this tab and the combat tab, so it appears in each.
            event.accept(ModItems.QUIVER);
        }
        if (event.getTabKey() == CreativeModeTabs.COMBAT) {
            event.accept(ModItems.FIRE_CHARGE_ARROW);
            event.accept(ModItems.COPPER_ARROW);
            event.accept(ModItems.CHARGED_ARROW);
            event.accept(ModItems.HOMING_ARROW);
            event.accept(ModItems.QUIVER);
        }
        // Only shulker bullets go into the ingredients tab.
        if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            event.accept(ModItems.SHULKER_BULLET);
        }
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }
}
