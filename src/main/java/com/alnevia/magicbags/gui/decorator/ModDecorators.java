/*
 * On the client, gives the potion pouch and the quiver each their own quick-select decorator, so
 * both bag icons in inventory slots draw the decorations of their selected item.
 */
package com.alnevia.magicbags.gui.decorator;

import com.alnevia.magicbags.item.ModItems;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterItemDecorationsEvent;

@EventBusSubscriber(modid = "mauismagicbags", value = Dist.CLIENT)
public class ModDecorators {
    @SubscribeEvent
    public static void registerItemDecorations(RegisterItemDecorationsEvent event) {
        event.register(ModItems.POTION_POUCH, new QuickSelectBagDecorator());
        event.register(ModItems.QUIVER, new QuickSelectBagDecorator());
    }
}
