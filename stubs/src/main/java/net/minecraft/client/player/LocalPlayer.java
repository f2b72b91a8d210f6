// Stand-in for Minecraft 26.1: the client's player. The host has no separate server copy: the LocalPlayer
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level) { super(level); }
}
