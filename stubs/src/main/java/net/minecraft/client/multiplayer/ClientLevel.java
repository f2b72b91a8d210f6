// Stand-in for Minecraft 26.1: the client's copy of a level (the host runs client code against the ServerLevel; see LocalPlayer).
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() { super(true, Level.OVERWORLD); }
}
