// Stand-in for NeoForge: the generic configuration screen over a mod's registered configs.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    /**
     * Ignores the parent and lists no configs, unlike NeoForge.
     */
    public ConfigurationScreen(ModContainer mod, Screen parent) { super(Component.literal(mod.getModId())); }
}
