// Stand-in for NeoForge: modifier keys; SHIFT is active while a shift key is held.
package net.neoforged.neoforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyModifier {
    SHIFT;

    public boolean isActive(KeyConflictContext context) { return Minecraft.getInstance().hasShiftDown(); }
}
