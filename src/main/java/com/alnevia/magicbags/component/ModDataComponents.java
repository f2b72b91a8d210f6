/*
 * Declares two item data component types, for wallet contents and quick-select bag contents; each
 * is saved with its codec and synced to clients with its stream codec. The deferred register only
 * takes effect once register is called with the mod event bus.
 */
package com.alnevia.magicbags.component;

import com.alnevia.magicbags.item.component.QuickSelectBagContents;
import com.alnevia.magicbags.item.component.WalletContents;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {

	/**
	 * The literal namespace equals MauisMagicBags.MODID, so the ids become
	 * mauismagicbags:wallet_contents and mauismagicbags:quick_select_bag_contents.
	 */
	public static final DeferredRegister.DataComponents DATA_COMPONENTS = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "mauismagicbags");

	public static final DeferredHolder<DataComponentType<?>, DataComponentType<WalletContents>> WALLET_CONTENTS = DATA_COMPONENTS.registerComponentType(
            "wallet_contents",  
            builder -> builder.persistent(WalletContents.CODEC)
				.networkSynchronized(WalletContents.STREAM_CODEC)
    );

	/**
	 * Built the same way as the wallet component, with its own codec pair.
	 */
	public static final DeferredHolder<DataComponentType<?>, DataComponentType<QuickSelectBagContents>> QUICK_SELECT_BAG_CONTENTS = DATA_COMPONENTS.registerComponentType(
			"quick_select_bag_contents", 
			builder -> builder.persistent(QuickSelectBagContents.CODEC)
				.networkSynchronized(QuickSelectBagContents.STREAM_CODEC)
	);

	public static void register(IEventBus eventBus) {
        DATA_COMPONENTS.register(eventBus);
    }
}
