// Stand-in for Minecraft 26.1: the client's player. The host has no separate server copy: the LocalPlayer
// lives in the ServerLevel, so a payload's server-side handler acts on this same player and inventory.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level) {
        super(level);
    }
}
